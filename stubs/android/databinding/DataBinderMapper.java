/* Stand-in for data binding runtime 3.1's DataBinderMapper (not served): the base of the tree's
   DataBinderMapperImpl, which turns a layout id plus inflated root into its binding class. */
package android.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);
}
