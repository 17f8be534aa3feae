/*
 * Exposes typed references to the eighteen views of a layout: a content frame, an image, a sign
 * layout, a panel with five day cells, score and description texts, a sign button, and a row with
 * a line, title and arrow, all under a ConstraintLayout root. The static viewIdMap gives each view
 * id a slot from 1 to 17. mapBindings fills an 18-slot array in one pass over the tree, and the
 * constructor casts each slot to its field. Several fields carry names that differ from their ids,
 * so the slot number is the link to follow. The dirty flag is set, read and cleared under the
 * instance lock, and no data is bound.
 */
package com.lanlaria.android.lanlaria.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import com.lanlaria.android.lanlaria.R;

public class IntegralSignBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        // fl_content takes slot 1 and ivNoContent takes slot 2, and the constructor exposes them
        // as flContent and ivImage.
        viewIdMap.put(R.id.fl_content, 1);
        viewIdMap.put(R.id.ivNoContent, 2);
        // clNoContent (exposed as layoutSign) is cast to a LinearLayout, so this view must be a LinearLayout even though
        // its name suggests a ConstraintLayout.
        viewIdMap.put(R.id.clNoContent, 3);
        // The id ll is exposed as layoutSignPanel, and cl, in slot 14, is exposed as layoutSignToggle.
        viewIdMap.put(R.id.ll, 4);
        // The five day cells take slots 5 to 9 in order, and dayView1 to dayView5 follow that order.
        viewIdMap.put(R.id.rlDay1, 5);
        viewIdMap.put(R.id.rlDay2, 6);
        viewIdMap.put(R.id.rlDay3, 7);
        viewIdMap.put(R.id.rlDay4, 8);
        viewIdMap.put(R.id.rlDay5, 9);
        // Slot 10 (tvIntegralNum) becomes tvSignScore, slot 11 stays tvIntegral, and slot 12
        // (tvDesc) becomes tvSignTimesName.
        viewIdMap.put(R.id.tvIntegralNum, 10);
        viewIdMap.put(R.id.tvIntegral, 11);
        viewIdMap.put(R.id.tvDesc, 12);
        // btnGo (exposed as btnSign) is cast to a TextView, so the view must be a TextView or a subclass of it.
        viewIdMap.put(R.id.btnGo, 13);
        viewIdMap.put(R.id.cl, 14);
        // Slot 15 becomes line, slot 16 (tvTitle) becomes tvSignTitle, and slot 17 (iv_down)
        // becomes ivArrow.
        viewIdMap.put(R.id.line, 15);
        viewIdMap.put(R.id.tvTitle, 16);
        viewIdMap.put(R.id.iv_down, 17);
    }

    @android.support.annotation.NonNull
    public final android.widget.TextView btnSign;
    @android.support.annotation.NonNull
    public final android.support.constraint.ConstraintLayout layoutSignToggle;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout layoutSign;
    @android.support.annotation.NonNull
    private final android.support.constraint.ConstraintLayout clRoot;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout flContent;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivArrow;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivImage;
    @android.support.annotation.NonNull
    public final android.view.View line;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout layoutSignPanel;
    @android.support.annotation.NonNull
    public final com.lanlaria.android.lanlaria.widget.WH_View dayView1;
    @android.support.annotation.NonNull
    public final com.lanlaria.android.lanlaria.widget.WH_View dayView2;
    @android.support.annotation.NonNull
    public final com.lanlaria.android.lanlaria.widget.WH_View dayView3;
    @android.support.annotation.NonNull
    public final com.lanlaria.android.lanlaria.widget.WH_View dayView4;
    @android.support.annotation.NonNull
    public final com.lanlaria.android.lanlaria.widget.WH_View dayView5;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvSignTimesName;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvIntegral;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvSignScore;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvSignTitle;
    private long mDirtyFlags = -1L;

    public IntegralSignBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 18 is slot 0 for the root plus the 17 ids in viewIdMap, so a new id needs both
        // a map entry and a larger size here.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, includedLayouts, viewIdMap);
        this.btnSign = (android.widget.TextView) bindings[13];
        this.layoutSignToggle = (android.support.constraint.ConstraintLayout) bindings[14];
        this.layoutSign = (android.widget.LinearLayout) bindings[3];
        this.flContent = (android.widget.FrameLayout) bindings[1];
        this.ivArrow = (android.widget.ImageView) bindings[17];
        this.ivImage = (android.widget.ImageView) bindings[2];
        this.line = (android.view.View) bindings[15];
        this.layoutSignPanel = (android.widget.LinearLayout) bindings[4];
        this.clRoot = (android.support.constraint.ConstraintLayout) bindings[0];
        // Cleared only after mapBindings has finished walking the tree.
        this.clRoot.setTag(null);
        this.dayView1 = (com.lanlaria.android.lanlaria.widget.WH_View) bindings[5];
        this.dayView2 = (com.lanlaria.android.lanlaria.widget.WH_View) bindings[6];
        this.dayView3 = (com.lanlaria.android.lanlaria.widget.WH_View) bindings[7];
        this.dayView4 = (com.lanlaria.android.lanlaria.widget.WH_View) bindings[8];
        this.dayView5 = (com.lanlaria.android.lanlaria.widget.WH_View) bindings[9];
        this.tvSignTimesName = (android.widget.TextView) bindings[12];
        this.tvIntegral = (android.widget.TextView) bindings[11];
        this.tvSignScore = (android.widget.TextView) bindings[10];
        this.tvSignTitle = (android.widget.TextView) bindings[16];
        setRootTag(root);
        // invalidateAll comes last so that every field is assigned before a rebind can be
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The super call registered 0 local fields, so no observable is watched, and false means
        // no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside one synchronized block means a concurrent invalidateAll
            // either lands before the copy or leaves the flag set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
