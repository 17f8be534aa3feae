/*
 * Data-binding class for a consignee form layout. It has no variables of its own. The constructor
 * maps the layout's views into typed fields and attaches two included bindings, SpaceEditBinding
 * and SpaceAddressBinding, which sit inside the container view. Its dirty bits record only a full
 * rebind or a change in one include. Invalidation, pending-binding checks, the lifecycle owner and
 * binding passes are all forwarded to both includes, so they rebind together with this binding.
 */
package com.lanlaria.mxpresso.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlaria.base.widget.MyScrollview;
import com.lanlaria.base.widget.RemindView;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.mxpresso.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConsigneeFormBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;


    static {
        // 18 slots: index 0 is the root, 1 the container, 2 and 3 the two includes, and 4 to 17
        // the ids listed in viewIdMap.
        includes = new ViewDataBinding.IncludedLayouts(18);
        // Both includes live inside the view at slot 1. Their layouts fill slots 2 and 3 in this
        // order, and the constructor's casts to SpaceEditBinding and SpaceAddressBinding rely on
        // that order.
        includes.setIncludes(1, 
            new String[] {"mxpresso_include_consignee_by_other", "mxpresso_include_consignee_by_self"},
            new int[] {2, 3},
            new int[] {R.layout.mxpresso_include_consignee_by_other,R.layout.mxpresso_include_consignee_by_self});
    }


    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Gives each layout id its slot in the array mapBindings returns. The ids come from
        // several modules' R classes, and each number must match the cast at that index in the
        // constructor.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.title, 4);
        viewIdMap.put(R.id.xRefreshView, 5);
        viewIdMap.put(R.id.scrollView, 6);
        viewIdMap.put(R.id.cl_tools, 7);
        viewIdMap.put(R.id.tv_by_other, 8);
        viewIdMap.put(R.id.tv_by_self, 9);
        viewIdMap.put(R.id.tv_tips, 10);
        viewIdMap.put(R.id.line, 11);
        viewIdMap.put(R.id.line2, 12);
        viewIdMap.put(R.id.line3, 13);
        viewIdMap.put(R.id.tv_remark, 14);
        viewIdMap.put(R.id.et_remark, 15);
        viewIdMap.put(com.lanlaria.mixpacetime.R.id.btn_ok, 16);
        viewIdMap.put(com.lanlaria.imcenter.R.id.viewRemind, 17);
    }

    // views
    @NonNull
    public final TextView byOtherView;
    @NonNull
    public final TextView bySelfView;
    @NonNull
    public final RelativeLayout container;
    /**
     * Filled from slot 2 and registered with setContainedBinding, so this binding drives its
     * rebinds.
     */
    @Nullable
    public final SpaceEditBinding consigneeByOther;
    @Nullable
    public final SpaceAddressBinding consigneeBySelf;
    @NonNull
    public final TextView okButton;
    @NonNull
    public final RemindView remindView;
    @NonNull
    public final EditText remarkEdit;
    @NonNull
    public final TextView remarkLabel;
    @NonNull
    public final MyScrollview scrollView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final View line1View;
    @NonNull
    public final View line2View;
    @NonNull
    public final View line3View;
    @NonNull
    public final LinearLayout toolsLayout;
    @NonNull
    public final TextView tipsView;
    @NonNull
    public final TitleView titleView;

    @NonNull
    private final RelativeLayout rootLayout;
    // dirty flag
    private long dirtyFlags = -1;

    public ConsigneeFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves local field ids 0 and 1, which onFieldChange routes to the two included
        // bindings.
        super(bindingComponent, root, 2);
        // Walks the inflated tree once and returns the views and include bindings by slot number.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, includes, viewIdMap);
        this.byOtherView = (TextView) bindings[8];
        this.bySelfView = (TextView) bindings[9];
        this.container = (RelativeLayout) bindings[1];
        // Clears the tag mapBindings read on this view, as is also done for the root below.
        this.container.setTag(null);
        this.consigneeByOther = (com.lanlaria.mxpresso.databinding.SpaceEditBinding) bindings[2];
        setContainedBinding(this.consigneeByOther);
        this.consigneeBySelf = (com.lanlaria.mxpresso.databinding.SpaceAddressBinding) bindings[3];
        setContainedBinding(this.consigneeBySelf);
        this.okButton = (TextView) bindings[16];
        this.remindView = (RemindView) bindings[17];
        this.remarkEdit = (EditText) bindings[15];
        this.remarkLabel = (TextView) bindings[14];
        this.scrollView = (MyScrollview) bindings[6];
        this.line1View = (View) bindings[11];
        this.line2View = (View) bindings[12];
        this.line3View = (View) bindings[13];
        this.toolsLayout = (LinearLayout) bindings[7];
        this.tipsView = (TextView) bindings[10];
        this.titleView = (TitleView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (SmartRefreshLayout)bindings[5];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, so any per-include bits are replaced by
                // the full-rebind bit 0x4.
                dirtyFlags = 0x4L;
        }
        // Both includes are invalidated too, so their own views are rebound in the same pass.
        consigneeByOther.invalidateAll();
        consigneeBySelf.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's flags are read under the same lock that guards writes. The includes
            // are asked afterwards, outside it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (consigneeByOther.hasPendingBindings()) {
            return true;
        }
        if (consigneeBySelf.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is reported as set while nothing is
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner as this binding.
        consigneeByOther.setLifecycleOwner(lifecycleOwner);
        consigneeBySelf.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the SpaceEditBinding include and 1 the SpaceAddressBinding include,
        // matching the flag mapping. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeConsigneeByOther((SpaceEditBinding) object, fieldId);
            case 1 :
                return onChangeConsigneeBySelf((SpaceAddressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConsigneeByOther(SpaceEditBinding ConsigneeByOther, int fieldId) {
        // fieldId 0 is a change of the included binding as a whole. It sets bit 0x1 and returns
        // true so a rebind follows. Other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConsigneeBySelf(SpaceAddressBinding ConsigneeBySelf, int fieldId) {
        // Same rule for the address include, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // There are no own expressions, so a pass only runs each include's pending bindings, the
        // SpaceEditBinding include first.
        executeBindingsOn(consigneeByOther);
        executeBindingsOn(consigneeBySelf);
    }
    /* flag mapping
        flag 0 (0x1L): consigneeByOther
        flag 1 (0x2L): consigneeBySelf
        flag 2 (0x4L): null
    flag mapping end*/
}
