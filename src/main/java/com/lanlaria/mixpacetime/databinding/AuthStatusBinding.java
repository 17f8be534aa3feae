/*
 * Holds typed references to the views of one layout so callers can reach them directly; it binds
 * no data. The constructor walks the inflated hierarchy once through mapBindings, which uses
 * sViewsWithIds to put each identified view into a fixed slot of a 26-slot array, and then casts
 * each slot into its field. The layout declares no variables. The invalidateAll, requestRebind and
 * executeBindings cycle therefore only sets and clears a single full-rebind bit and writes to no
 * view.
 */
package com.lanlaria.mixpacetime.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanlaria.mixpacetime.R;

public class AuthStatusBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to the array slot where mapBindings stores that view. Some ids come from R
     * classes of other packages.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each value here must match the index the constructor reads. For example, btn_status goes
        // to slot 9, and bindings[9] becomes btnStatus. Slot 0 is left for the root view, so the
        // numbering starts at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_bg, 1);
        sViewsWithIds.put(R.id.iv_bg, 2);
        sViewsWithIds.put(R.id.iv_circle, 3);
        sViewsWithIds.put(com.lanlaria.android.lanlaria.R.id.iv_face, 4);
        sViewsWithIds.put(com.lanlaria.imcenter.R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_wel2, 6);
        sViewsWithIds.put(R.id.rvTags, 7);
        sViewsWithIds.put(R.id.tv_wel, 8);
        sViewsWithIds.put(R.id.btn_status, 9);
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(R.id.cl_pass_time, 11);
        sViewsWithIds.put(R.id.tv_time, 12);
        sViewsWithIds.put(R.id.tv_pay, 13);
        sViewsWithIds.put(R.id.iv_arrows, 14);
        sViewsWithIds.put(R.id.iv_dot1, 15);
        sViewsWithIds.put(R.id.iv_dot2, 16);
        sViewsWithIds.put(R.id.tv_tips, 17);
        sViewsWithIds.put(R.id.cl_name_auth, 18);
        sViewsWithIds.put(R.id.iv_name_auth, 19);
        sViewsWithIds.put(R.id.tv_name_auth_1, 20);
        sViewsWithIds.put(R.id.tv_name_auth_2, 21);
        sViewsWithIds.put(R.id.cl_face_auth, 22);
        sViewsWithIds.put(R.id.iv_face_auth, 23);
        sViewsWithIds.put(R.id.tv_face_auth_1, 24);
        sViewsWithIds.put(R.id.tv_face_auth_2, 25);
    }
    // views
    @NonNull
    public final android.widget.TextView btnStatus;
    @NonNull
    public final android.support.constraint.ConstraintLayout clBg;
    @NonNull
    public final android.support.constraint.ConstraintLayout clFaceAuth;
    @NonNull
    public final android.support.constraint.ConstraintLayout clNameAuth;
    @NonNull
    public final android.support.constraint.ConstraintLayout clPassTime;
    @NonNull
    public final android.widget.ImageView ivArrows;
    @NonNull
    public final android.widget.ImageView ivBg;
    @NonNull
    public final android.widget.ImageView ivCircle;
    @NonNull
    public final android.view.View ivDot1;
    @NonNull
    public final android.view.View ivDot2;
    @NonNull
    public final android.widget.ImageView ivFace;
    @NonNull
    public final android.widget.ImageView ivFaceAuth;
    @NonNull
    public final android.widget.ImageView ivNameAuth;
    @NonNull
    public final android.view.View line;
    /**
     * Slot 0 of the binding array, the root of the mapped hierarchy.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvTags;
    @NonNull
    public final android.widget.TextView tvFaceAuth1;
    @NonNull
    public final android.widget.TextView tvFaceAuth2;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvNameAuth1;
    @NonNull
    public final android.widget.TextView tvNameAuth2;
    @NonNull
    public final android.widget.TextView tvPay;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTips;
    @NonNull
    public final android.widget.TextView tvWel;
    @NonNull
    public final android.widget.TextView tvWel2;

    public AuthStatusBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class that no observable fields are watched, which is why
        // onFieldChange never has anything to react to.
        super(bindingComponent, root, 0);
        // 26 is the array size: the highest slot in sViewsWithIds (25) plus one for the root at
        // slot 0. A view that is absent from the inflated layout leaves its slot null.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.btnStatus = (android.widget.TextView) bindings[9];
        this.clBg = (android.support.constraint.ConstraintLayout) bindings[1];
        this.clFaceAuth = (android.support.constraint.ConstraintLayout) bindings[22];
        this.clNameAuth = (android.support.constraint.ConstraintLayout) bindings[18];
        this.clPassTime = (android.support.constraint.ConstraintLayout) bindings[11];
        this.ivArrows = (android.widget.ImageView) bindings[14];
        this.ivBg = (android.widget.ImageView) bindings[2];
        this.ivCircle = (android.widget.ImageView) bindings[3];
        this.ivDot1 = (android.view.View) bindings[15];
        this.ivDot2 = (android.view.View) bindings[16];
        this.ivFace = (android.widget.ImageView) bindings[4];
        this.ivFaceAuth = (android.widget.ImageView) bindings[23];
        this.ivNameAuth = (android.widget.ImageView) bindings[19];
        this.line = (android.view.View) bindings[10];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Once mapping is done, the root's plain tag has served its purpose in mapBindings and is
        // cleared.
        this.rootLayout.setTag(null);
        this.rvTags = (android.support.v7.widget.RecyclerView) bindings[7];
        this.tvFaceAuth1 = (android.widget.TextView) bindings[24];
        this.tvFaceAuth2 = (android.widget.TextView) bindings[25];
        this.tvName = (android.widget.TextView) bindings[5];
        this.tvNameAuth1 = (android.widget.TextView) bindings[20];
        this.tvNameAuth2 = (android.widget.TextView) bindings[21];
        this.tvPay = (android.widget.TextView) bindings[13];
        this.tvTime = (android.widget.TextView) bindings[12];
        this.tvTips = (android.widget.TextView) bindings[17];
        this.tvWel = (android.widget.TextView) bindings[8];
        this.tvWel2 = (android.widget.TextView) bindings[6];
        // Links the root view back to this binding so the library's view-to-binding lookup, such
        // as DataBindingUtil.getBinding, can find it.
        setRootTag(root);
        // Requests the first pass. In this class that pass only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag here and means a full rebind. Plain assignment rather than
                // OR discards any other pending bits.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from the constructor's invalidateAll until executeBindings resets the
            // flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored, yet any id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields there is nothing to rebind, so it always answers false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock so that a change arriving during the
            // pass sets fresh bits for the next one. No view depends on them here, so the pass
            // ends after the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
