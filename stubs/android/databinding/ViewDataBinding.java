/* Stand-in for data binding runtime 3.1's ViewDataBinding (not served): base of the generated
   binding classes. It finds their views (mapBindings), keeps itself as the root view's tag under the key
   R.id.dataBinding (as the library does from API 14; a view's plain tag stays free for Glide), and
   runs executeBindings on the main thread after requestRebind, or at once on
   executePendingBindings; with a lifecycle owner, rebinds wait until the owner is STARTED. */
package android.databinding;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View root;
    private ViewDataBinding containingBinding;
    private LifecycleOwner lifecycleOwner;
    private GenericLifecycleObserver startObserver;
    private boolean pendingRebind;
    private boolean executing;
    private final Runnable rebind = () -> {
        if (waitsForOwner()) {
            return;
        }
        synchronized (this) {
            pendingRebind = false;
        }
        executePendingBindings();
    };

    /**
     * This stub ignores bindingComponent and localFieldCount. The library keeps the component and
     * makes one observer slot per local field, so field observation is missing here.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public View getRoot() {
        return root;
    }

    protected void setRootTag(View view) {
        view.setTag(com.lanlaria.android.lanlaria.R.id.dataBinding, this);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T getBinding(View view) {
        Object tag = view == null ? null : view.getTag(com.lanlaria.android.lanlaria.R.id.dataBinding);
        return tag instanceof ViewDataBinding ? (T) tag : null;
    }

    protected void setContainedBinding(ViewDataBinding binding) {
        if (binding != null) {
            binding.containingBinding = this;
        }
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        if (owner == lifecycleOwner) {
            return;
        }
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(startObserver);
        }
        lifecycleOwner = owner;
        if (owner != null) {
            if (startObserver == null) {
                startObserver = (source, event) -> {
                    if (event == Lifecycle.Event.ON_START) {
                        rebind.run();
                    }
                };
            }
            owner.getLifecycle().addObserver(startObserver);
        }
    }

    /* Nothing in the tree subscribes to a binding's own properties, so there is no one to tell. */
    public void notifyPropertyChanged(int fieldId) {
    }

    /**
     * This stub posts the rebind on a main-thread Handler, where the library uses a Choreographer
     * frame callback from API 16 on.
     */
    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        if (!waitsForOwner()) {
            MAIN.post(rebind);
        }
    }

    /* While the owner is below STARTED a rebind stays pending; the ON_START observer runs it. */
    private boolean waitsForOwner() {
        return lifecycleOwner != null
                && !lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    public void executePendingBindings() {
        if (containingBinding != null) {
            containingBinding.executePendingBindings();
        } else {
            run();
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.run();
    }

    /**
     * Unlike the library, this stub calls no OnRebindCallback listeners before executeBindings. A
     * call made while bindings are running is turned into a new rebind request instead of running
     * again at once.
     */
    private void run() {
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        map(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void map(DataBindingComponent component, View view, Object[] bindings, IncludedLayouts includes,
            SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object tag = view.getTag();
        int index = -1;
        // The root's layout tag always gets index 0 in this stub. The library reads the index from
        // the number after the tag's last underscore.
        if (isRoot && tag instanceof String && ((String) tag).startsWith("layout/")) {
            index = 0;
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            index = Integer.parseInt(((String) tag).substring(8));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] layouts = index >= 0 && includes != null ? includes.layouts[index] : null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int k = layouts == null ? -1 : includeIndex(layouts, child.getTag());
            if (k >= 0) {
                int slot = includes.indexes[index][k];
                if (bindings[slot] == null) {
                    bindings[slot] = DataBindingUtil.bind(component, child, includes.layoutIds[index][k]);
                }
            } else {
                map(component, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /* An included data binding layout keeps its own root tag "layout/<name>_0". */
    private static int includeIndex(String[] layouts, Object tag) {
        if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) {
            return -1;
        }
        String t = (String) tag;
        int end = t.lastIndexOf('_');
        String name = end > 7 ? t.substring(7, end) : t.substring(7);
        for (int k = 0; k < layouts.length; k++) {
            if (name.equals(layouts[k])) {
                return k;
            }
        }
        return -1;
    }

    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
