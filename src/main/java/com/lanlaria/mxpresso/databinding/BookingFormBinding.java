/*
 * Holds typed references to the views of a booking form screen, with a title bar, a refresh layout
 * wrapping a scroll view, room, name and phone inputs, a confirm button and a remind view. The
 * constructor finds every view in one pass by resource id and stores each in a public final field.
 * The layout binds no variables, so the pending-binding state is just one flag: it is set at
 * construction and cleared by executeBindings. That pass then writes nothing to any view.
 */
package com.lanlaria.mxpresso.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlaria.base.widget.MyScrollview;
import com.lanlaria.base.widget.RemindView;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.mxpresso.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BookingFormBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the array that mapBindings returns. The
     * constructor reads the fields back from those same slots, so an id and its slot number must
     * stay paired here and there.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView btnOk;
    @NonNull
    public final ConstraintLayout clSpace;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etRoom;
    @NonNull
    public final ImageView ivNext;
    @NonNull
    public final ImageView ivSite;
    @NonNull
    public final View line;
    @NonNull
    public final View line2;
    @NonNull
    public final RemindView remindView;
    @NonNull
    public final SmartRefreshLayout refreshView;
    @NonNull
    public final MyScrollview scrollView;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSpace;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewLine;
    @NonNull
    public final View viewLine2;
    /**
     * Starts at -1 so every bit is set and a pending binding is reported even before the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root RelativeLayout sits in slot 0 because mapBindings always puts the root view there,
     * and it has no public field.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        // Slots 1 to 19 are filled only through this table; no view in this layout is found by a
        // binding tag.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.xRefreshView, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.tv_tips, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.viewLine, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.cl_space, 8);
        sViewsWithIds.put(R.id.ivSite, 9);
        sViewsWithIds.put(R.id.tvSpace, 10);
        sViewsWithIds.put(R.id.ivNext, 11);
        sViewsWithIds.put(R.id.et_room, 12);
        sViewsWithIds.put(R.id.line2, 13);
        sViewsWithIds.put(R.id.viewLine2, 14);
        sViewsWithIds.put(R.id.tv_name, 15);
        sViewsWithIds.put(R.id.et_name, 16);
        sViewsWithIds.put(R.id.et_phone, 17);
        // Ids from other modules' R classes can share this table, since only their integer values
        // are used as keys.
        sViewsWithIds.put(com.lanlaria.mixpacetime.R.id.btn_ok, 18);
        sViewsWithIds.put(com.lanlaria.imcenter.R.id.viewRemind, 19);
    }

    public BookingFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Asks for 20 slots, one for the root plus the 19 ids in the table; a view the layout
        // lacks leaves a null slot, and its cast field then holds null.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.btnOk = (TextView)bindings[18];
        this.clSpace = (ConstraintLayout)bindings[8];
        this.etName = (EditText)bindings[16];
        this.etPhone = (EditText)bindings[17];
        this.etRoom = (EditText)bindings[12];
        this.ivNext = (ImageView)bindings[11];
        this.ivSite = (ImageView)bindings[9];
        this.line = (View)bindings[5];
        this.line2 = (View)bindings[13];
        this.mboundView0 = (RelativeLayout)bindings[0];
        // Clears the root's tag once mapping is done, so the view carries no leftover binding
        // marker.
        this.mboundView0.setTag(null);
        this.remindView = (RemindView)bindings[19];
        this.refreshView = (SmartRefreshLayout)bindings[2];
        this.scrollView = (MyScrollview)bindings[3];
        this.titleView = (TitleView)bindings[1];
        this.tvName = (TextView)bindings[15];
        this.tvSpace = (TextView)bindings[10];
        this.tvTips = (TextView)bindings[4];
        this.tvTitle = (TextView)bindings[7];
        this.viewLine = (View)bindings[6];
        this.viewLine2 = (View)bindings[14];
        // Stores this binding on the root view so the data binding library can find the binding
        // again from that view.
        this.setRootTag(root);
        // Marks the binding dirty and schedules a pass, even though that pass has nothing to write
        // here.
        this.invalidateAll();
    }

    /**
     * Bit 1 is the only flag this binding uses; it means a full refresh is due.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    /**
     * True from construction until executeBindings clears the flags, and again after each
     * invalidateAll.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Accepts every variable id and always returns true, and stores nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The constructor registered zero observable fields, so no field change can ever ask for a
     * rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags under the lock so that a concurrent invalidateAll is not lost; no
     * view depends on them.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
