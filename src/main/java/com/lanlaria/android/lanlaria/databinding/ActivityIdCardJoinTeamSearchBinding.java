/*
 * Ties the join-team search screen's layout to typed view references. It holds no data variables,
 * so a rebind only clears its dirty state. Every static inflate and bind entry point ends in the
 * constructor. The constructor looks up each view once through mapBindings, clears the root's
 * layout tag and queues a first rebind. The view fields are final and set only there, and the
 * dirty flag is the only mutable state, read and written under the instance lock.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.base.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityIdCardJoinTeamSearchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.rl_search, 3);
        sViewsWithIds.put(R.id.icon_search, 4);
        sViewsWithIds.put(R.id.evSearch, 5);
        sViewsWithIds.put(R.id.ivClear, 6);
        sViewsWithIds.put(R.id.xRefreshView, 7);
        sViewsWithIds.put(R.id.rvList, 8);
        sViewsWithIds.put(R.id.line2, 9);
        sViewsWithIds.put(R.id.btnGo, 10);
    }
    // views
    @NonNull
    public final TextView btnGo;
    @NonNull
    public final EditText evSearch;
    @NonNull
    public final ImageView iconSearch;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final View line;
    @NonNull
    public final View line2;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout rlSearch;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TitleView title;
    @NonNull
    public final SmartRefreshLayout xRefreshView;

    public ActivityIdCardJoinTeamSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The zero is the number of observable fields this binding listens to, so no field-change
        // callbacks ever arrive and onFieldChange can return false.
        super(bindingComponent, root, 0);
        // Each cast below depends on the slot numbers in the static table. Moving a view in the
        // layout without updating both places gives a ClassCastException or the wrong view.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnGo = (TextView) bindings[10];
        this.evSearch = (EditText) bindings[5];
        this.iconSearch = (ImageView) bindings[4];
        this.ivClear = (ImageView) bindings[6];
        this.line = (View) bindings[2];
        this.line2 = (View) bindings[9];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Drops the layout marker tag that bind checked. As a result, calling this class's static
        // bind on the same root a second time fails that check.
        this.rootLayout.setTag(null);
        this.rlSearch = (RelativeLayout) bindings[3];
        this.rvList = (RecyclerView) bindings[8];
        this.title = (TitleView) bindings[1];
        this.xRefreshView = (SmartRefreshLayout) bindings[7];
        setRootTag(root);
        // Replaces the all-ones field value with the single pending bit and schedules a rebind, so
        // hasPendingBindings is true until the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x1 is the only flag this class defines, and any
                // non-zero value means a rebind is pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
            // Reports every variable id as set without storing anything, because the class has no
            // variable fields to receive it.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags under the lock, so an invalidateAll that arrives afterwards
        // sets the bit again and queues its own rebind. No views are written after the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static ActivityIdCardJoinTeamSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The layout takes root's layout parameters and is
        // attached to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIdCardJoinTeamSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityIdCardJoinTeamSearchBinding)DataBindingUtil.<ActivityIdCardJoinTeamSearchBinding>inflate(inflater, R.layout.activity_id_card_join_team_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityIdCardJoinTeamSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIdCardJoinTeamSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and leaves the view detached, then goes through bind so the
        // root's layout tag is still checked.
        return bind(inflater.inflate(R.layout.activity_id_card_join_team_search, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityIdCardJoinTeamSearchBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIdCardJoinTeamSearchBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this exact tag. A view from another layout, or a
        // root already bound here, throws a RuntimeException that shows the tag it found.
        if (!"layout/activity_id_card_join_team_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityIdCardJoinTeamSearchBinding(bindingComponent, view);
    }
}
