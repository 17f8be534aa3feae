/*
 * Binds the fragment_index layout and exposes its views as typed fields. These are a LinearLayout
 * root, a SmartRefreshLayout, a custom scroll view, a Banner, a custom RecyclerView, a
 * RelativeLayout, several TextViews and ImageViews, and a title LinearLayout. Each inflate and
 * bind factory ends in the constructor, which has mapBindings walk the view tree once into a
 * 21-slot array. Slot 0 is the tagged root and slots 1 to 20 come from the ids in the static
 * table. Each slot is then cast to the field for that view. The layout declares no binding
 * variables, so the dirty flag only records a requested rebind, and executeBindings clears it
 * without touching any view.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.widget.MyRecyclerView;
import com.lanlaria.android.lanlaria.widget.MyScrollview;
import com.youth.banner.Banner;

public class FragmentIndexBinding extends ViewDataBinding {
    /**
     * No included layouts are bound, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids here come from R.id_2 rather than R.id; each put gives the view its slot, and the
     * constructor's casts must use the same numbers.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots are numbered in the order of these puts, 1 through 20, with 0 kept for the root.
        sViewsWithIds.put(R.id_2.ll_title, 1);
        sViewsWithIds.put(R.id_2.xRefreshView, 2);
        sViewsWithIds.put(R.id_2.myScrollview, 3);
        sViewsWithIds.put(R.id_2.banner, 4);
        sViewsWithIds.put(R.id_2.tvBluetooth, 5);
        sViewsWithIds.put(R.id_2.tvQRcode, 6);
        sViewsWithIds.put(R.id_2.tvPrinter, 7);
        sViewsWithIds.put(R.id_2.tvManager, 8);
        sViewsWithIds.put(R.id_2.tvMeetingRoom, 9);
        sViewsWithIds.put(R.id_2.tvCompanyService, 10);
        sViewsWithIds.put(R.id_2.clEnter, 11);
        sViewsWithIds.put(R.id_2.ivTip, 12);
        sViewsWithIds.put(R.id_2.tvTip, 13);
        sViewsWithIds.put(R.id_2.tvJoin, 14);
        sViewsWithIds.put(R.id_2.ivArrow, 15);
        sViewsWithIds.put(R.id_2.ivEnterClose, 16);
        sViewsWithIds.put(R.id_2.rvIndexList, 17);
        sViewsWithIds.put(R.id_2.iv_choose_door, 18);
        sViewsWithIds.put(R.id_2.iv_nfc_door, 19);
        sViewsWithIds.put(R.id_2.btn_open_door, 20);
    }

    /**
     * The fields below are declared alphabetically, not in slot order, so each field's slot must
     * be looked up in the table above.
     */
    @NonNull
    public final Banner banner;
    @NonNull
    public final android.widget.ImageView btnOpenDoor;
    @NonNull
    public final android.widget.RelativeLayout clEnter;
    @NonNull
    public final android.widget.ImageView ivArrow;
    @NonNull
    public final android.widget.ImageView ivChooseDoor;
    @NonNull
    public final android.widget.ImageView ivEnterClose;
    @NonNull
    public final android.widget.ImageView ivNfcDoor;
    @NonNull
    public final android.widget.ImageView ivTip;
    @NonNull
    public final android.widget.LinearLayout llTitle;
    /**
     * Private because it is the root, obtained from slot 0 rather than from an id.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final MyScrollview myScrollview;
    @NonNull
    public final MyRecyclerView rvIndexList;
    @NonNull
    public final android.widget.TextView tvBluetooth;
    @NonNull
    public final android.widget.TextView tvCompanyService;
    @NonNull
    public final android.widget.TextView tvJoin;
    @NonNull
    public final android.widget.TextView tvManager;
    @NonNull
    public final android.widget.TextView tvMeetingRoom;
    @NonNull
    public final android.widget.TextView tvPrinter;
    @NonNull
    public final android.widget.TextView tvQRcode;
    @NonNull
    public final android.widget.TextView tvTip;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout xRefreshView;
    /**
     * Starts at -1 so every bit is set; the constructor's invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentIndexBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 21 slots are needed because the highest index in sViewsWithIds is 20 (btn_open_door) and
        // index 0 holds the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.banner = (Banner) bindings[4];
        // btnOpenDoor is declared second but was registered last, so it reads slot 20; a cast
        // using the wrong slot would throw ClassCastException or bind the wrong view.
        this.btnOpenDoor = (android.widget.ImageView) bindings[20];
        this.clEnter = (android.widget.RelativeLayout) bindings[11];
        this.ivArrow = (android.widget.ImageView) bindings[15];
        this.ivChooseDoor = (android.widget.ImageView) bindings[18];
        this.ivEnterClose = (android.widget.ImageView) bindings[16];
        this.ivNfcDoor = (android.widget.ImageView) bindings[19];
        this.ivTip = (android.widget.ImageView) bindings[12];
        this.llTitle = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root carries the marker tag mapBindings used, so only its tag is cleared; views
        // found by id keep theirs.
        this.mboundView0.setTag(null);
        this.myScrollview = (MyScrollview) bindings[3];
        // MyRecyclerView was registered at slot 17 and must be cast to that custom type, not to a
        // plain RecyclerView field.
        this.rvIndexList = (MyRecyclerView) bindings[17];
        this.tvBluetooth = (android.widget.TextView) bindings[5];
        this.tvCompanyService = (android.widget.TextView) bindings[10];
        this.tvJoin = (android.widget.TextView) bindings[14];
        this.tvManager = (android.widget.TextView) bindings[8];
        this.tvMeetingRoom = (android.widget.TextView) bindings[9];
        this.tvPrinter = (android.widget.TextView) bindings[7];
        this.tvQRcode = (android.widget.TextView) bindings[6];
        this.tvTip = (android.widget.TextView) bindings[13];
        // The refresh layout is reached by id at slot 2, so unlike the root its tag is left alone.
        this.xRefreshView = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2];
        // Stores this binding on the root view so DataBindingUtil can find it again for that view.
        setRootTag(root);
        // Marks the binding dirty right after mapping, so hasPendingBindings is true until the
        // scheduled executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the library to schedule executeBindings; here that only resets the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as set while nothing is kept, since the layout has no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flag is read and zeroed under the same lock as invalidateAll, so a concurrent
            // invalidation is either seen here or left for the next pass; no view is written.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentIndexBinding)DataBindingUtil.<FragmentIndexBinding>inflate(inflater, com.lanlaria.android.lanlaria.R.layout.fragment_index, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing null as the parent with attachToRoot false returns a detached root whose XML
        // layout attributes are not yet applied, and bind still verifies the tag.
        return bind(inflater.inflate(com.lanlaria.android.lanlaria.R.layout.fragment_index, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentIndexBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentIndexBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a null tag or for a view inflated from any other layout, so a mismatched tree
        // never reaches the slot casts.
        if (!"layout/fragment_index_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentIndexBinding(bindingComponent, view);
    }
}
