/*
 * Shows five description strings of an InviteInfoEntity in five TextViews and hides the fifth when
 * its text is empty. setInviteInfo stores the entity, raises the 0x1 bit and asks for a rebind.
 * executeBindings later reads all five getters, works out the fifth view's visibility, and then
 * writes the texts and that visibility in one pass. With no ids listed, mapBindings finds each
 * view through its binding tag, and those tags decide slots 1 to 5.
 */
package com.lanlaria.mixpacetime.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.lanlaria.mixpacetime.entity.InviteInfoEntity;

public class InviteInfoBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because every view this class keeps carries a bound expression, so none needs an id
        // lookup.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvDesc5;
    @NonNull
    public final android.widget.TextView tvDesc1;
    @NonNull
    public final android.widget.TextView tvDesc2;
    @NonNull
    public final android.widget.TextView tvDesc3;
    @NonNull
    public final android.widget.TextView tvDesc4;

    // variables
    @Nullable
    private InviteInfoEntity mInviteInfo;

    public InviteInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 and the five text views at 1 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDesc5 = (android.widget.TextView) bindings[5];
        this.tvDesc5.setTag(null);
        this.tvDesc1 = (android.widget.TextView) bindings[1];
        this.tvDesc1.setTag(null);
        this.tvDesc2 = (android.widget.TextView) bindings[2];
        this.tvDesc2.setTag(null);
        this.tvDesc3 = (android.widget.TextView) bindings[3];
        this.tvDesc3.setTag(null);
        this.tvDesc4 = (android.widget.TextView) bindings[4];
        this.tvDesc4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. 0x1 is reserved for the entity having changed.
                mDirtyFlags = 0x2L;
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
        // 3 is the only variable id accepted, and any other id returns false. A wrong object type
        // for id 3 throws ClassCastException at the cast.
        if (3 == variableId) {
            setInviteInfo((InviteInfoEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInviteInfo(@Nullable InviteInfoEntity InviteInfo) {
        // The field is stored outside the lock. Only the flag update below is synchronized.
        this.mInviteInfo = InviteInfo;
        synchronized(this) {
            // OR keeps a pending full-rebind bit instead of replacing it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the id matched in setVariable has changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags together under the lock means a setter that runs
            // during the pass raises bits for a later pass rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.String inviteInfoDesc5 = null;
        java.lang.String inviteInfoDesc1 = null;
        boolean textUtilsIsEmptyInviteInfoDesc5 = false;
        int tvDesc5AndroidVisibilityGoneVisible = 0;
        java.lang.String inviteInfoDesc3 = null;
        java.lang.String inviteInfoDesc2 = null;
        java.lang.String inviteInfoDesc4 = null;
        // The field is copied into a local so that all five reads come from the same entity.
        com.lanlaria.mixpacetime.entity.InviteInfoEntity inviteInfo = mInviteInfo;

        // 0x3 covers both bits. setInviteInfo leaves 0x1 and invalidateAll leaves 0x2, and either
        // passes this test.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null entity leaves all five strings null. Because TextUtils.isEmpty(null) is
                // true, the fifth view is then hidden.
                if (inviteInfo != null) {
                    // read inviteInfo.desc_3
                    inviteInfoDesc3 = inviteInfo.getDesc_3();
                    // read inviteInfo.desc_2
                    inviteInfoDesc2 = inviteInfo.getDesc_2();
                    // read inviteInfo.desc_1
                    inviteInfoDesc1 = inviteInfo.getDesc_1();
                    // read inviteInfo.desc_5
                    inviteInfoDesc5 = inviteInfo.getDesc_5();
                    // read inviteInfo.desc_4
                    inviteInfoDesc4 = inviteInfo.getDesc_4();
                }


                // read TextUtils.isEmpty(inviteInfo.desc_5)
                textUtilsIsEmptyInviteInfoDesc5 = TextUtils.isEmpty(inviteInfoDesc5);
            if((dirtyFlags & 0x3L) != 0) {
                if(textUtilsIsEmptyInviteInfoDesc5) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read TextUtils.isEmpty(inviteInfo.desc_5) ? View.GONE : View.VISIBLE
                tvDesc5AndroidVisibilityGoneVisible = ((textUtilsIsEmptyInviteInfoDesc5) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Same mask as the read block, so the values read above are always the ones written here.
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility is applied before the text using the value worked out above. desc_5 of
            // null or "" gives GONE, and "abc" gives VISIBLE. The text is still written while the
            // view is hidden.
            this.tvDesc5.setVisibility(tvDesc5AndroidVisibilityGoneVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc5, inviteInfoDesc5);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc1, inviteInfoDesc1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc2, inviteInfoDesc2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc3, inviteInfoDesc3);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc4, inviteInfoDesc4);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inviteInfo
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(inviteInfo.desc_5) ? View.GONE : View.VISIBLE
        flag 3 (0x8L): TextUtils.isEmpty(inviteInfo.desc_5) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
