/*
 * Binds a card layout with a RelativeLayout root and eight child views: picture, tip, title, time,
 * address, join count, share and join. The constructor maps the whole tree in one pass into a
 * nine-slot array, using the id-to-slot table below. It then casts each slot to its field. The
 * layout has no variables, so after invalidateAll schedules a rebind, executeBindings only clears
 * the dirty flag. Callers set text, images and click handlers through the public fields.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanlaria.android.lanlaria.R;

/**
 * Binding for view_binder_index_news: one activity card of the older feed (IndexNewsViewBinder).
 * No variables; the binder sets the views itself.
 */
public class ViewBinderIndexNewsBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id is paired with the slot its view lands in; the constructor reads the same slot
        // numbers, so any change here must be matched there.
        sViewsWithIds.put(R.id.ivPic, 1);
        sViewsWithIds.put(R.id.btnTip, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvTime, 4);
        sViewsWithIds.put(R.id.tvAddress, 5);
        sViewsWithIds.put(R.id.tvJoinNum, 6);
        sViewsWithIds.put(R.id.btnShare, 7);
        sViewsWithIds.put(R.id.btnJoin, 8);
    }
    @NonNull
    public final android.widget.TextView btnJoin;
    @NonNull
    public final android.widget.ImageView btnShare;
    @NonNull
    public final android.widget.TextView btnTip;
    @NonNull
    public final android.widget.ImageView ivPic;
    @NonNull
    public final android.widget.RelativeLayout rootView;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvJoinNum;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Starts at -1 so the binding is pending before invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;

    public ViewBinderIndexNewsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 and the eight mapped ids at 1 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Each cast must match the view type in the layout; a mismatch throws ClassCastException
        // while the binding is built.
        this.btnJoin = (android.widget.TextView) bindings[8];
        this.btnShare = (android.widget.ImageView) bindings[7];
        this.btnTip = (android.widget.TextView) bindings[2];
        this.ivPic = (android.widget.ImageView) bindings[1];
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.tvAddress = (android.widget.TextView) bindings[5];
        this.tvJoinNum = (android.widget.TextView) bindings[6];
        this.tvTime = (android.widget.TextView) bindings[4];
        this.tvTitle = (android.widget.TextView) bindings[3];
        // Stores the binding on the root so the data binding library can return it for this view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by the single bit 1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags so hasPendingBindings reports false; no view is touched here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
