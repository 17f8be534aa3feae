/* Stand-in for data binding runtime 3.1's DataBindingUtil (not served): inflates a layout and asks
   the app's generated android.databinding.DataBinderMapperImpl (found by name) for its binding. */
package android.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static DataBinderMapper mapper;

    /**
     * The mapper is created lazily by reflection on first use, and a missing class fails here with
     * IllegalStateException. The library instead creates DataBinderMapperImpl directly in a static
     * field.
     */
    private static synchronized DataBinderMapper mapper() {
        if (mapper == null) {
            try {
                java.lang.reflect.Constructor<?> c =
                        Class.forName("android.databinding.DataBinderMapperImpl").getDeclaredConstructor();
                c.setAccessible(true);
                mapper = (DataBinderMapper) c.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("android.databinding.DataBinderMapperImpl is missing", e);
            }
        }
        return mapper;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, getDefaultComponent());
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        boolean attached = parent != null && attachToParent;
        int before = attached ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attached) {
            return bindAdded(bindingComponent, parent, before, layoutId);
        }
        return bind(bindingComponent, view, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bindAdded(getDefaultComponent(), content, 0, layoutId);
    }

    public static <T extends ViewDataBinding> T getBinding(View view) {
        return ViewDataBinding.getBinding(view);
    }

    /* The tree never installs a default component (all its adapters are static). */
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        return (T) mapper().getDataBinder(bindingComponent, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bindAdded(DataBindingComponent bindingComponent, ViewGroup parent,
            int start, int layoutId) {
        int added = parent.getChildCount() - start;
        if (added == 1) {
            return bind(bindingComponent, parent.getChildAt(start), layoutId);
        }
        View[] views = new View[added];
        for (int i = 0; i < added; i++) {
            views[i] = parent.getChildAt(start + i);
        }
        return (T) mapper().getDataBinder(bindingComponent, views, layoutId);
    }
}
