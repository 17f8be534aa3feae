/*
 * Holds direct references to the views of a team activity list item, found once through
 * mapBindings, and accepts a NewsEntity through setVariable or setNews. The views are public final
 * fields for the caller to fill and wire up. The dirty bits follow the same cycle as the other
 * bindings in this package: the constructor calls invalidateAll, and executeBindings takes and
 * clears the bits under the object lock.
 */
package com.lanlaria.mixpacetime.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlaria.base.entity.NewsEntity;
import com.lanlaria.base.widget.TeamMemberFaceView;
import com.lanlaria.mixpacetime.R;

public class TeamActivityItemBinding extends ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final TextView btnJoin;
    public final ImageView btnShare;
    public final TextView btnTip;
    public final android.support.constraint.ConstraintLayout clBottom;
    public final android.widget.ImageView ivAddress;
    public final android.widget.ImageView ivPic;
    public final android.widget.ImageView ivTime;
    public final com.lanlaria.base.widget.TeamMemberFaceView llMemberPics;
    // variables
    @Nullable
    private NewsEntity news;
    public final android.widget.RelativeLayout rootLayout;
    public final TextView tvAddress;
    public final TextView tvJoinNum;
    public final TextView tvMt;
    public final TextView tvPrice;
    public final TextView tvTime;
    public final TextView tvTitle;
    private long dirtyFlags;

    static {
        includes = null;
        // Every view except the root is found by id, in slots 1 to 14; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPic, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.btnTip, 3);
        sViewsWithIds.put(R.id.tvMt, 4);
        sViewsWithIds.put(R.id.iv_time, 5);
        sViewsWithIds.put(R.id.tvTime, 6);
        sViewsWithIds.put(R.id.iv_address, 7);
        sViewsWithIds.put(R.id.tvAddress, 8);
        sViewsWithIds.put(R.id.tvPrice, 9);
        sViewsWithIds.put(R.id.cl_bottom, 10);
        sViewsWithIds.put(R.id.tvJoinNum, 11);
        sViewsWithIds.put(R.id.ll_member_pics, 12);
        sViewsWithIds.put(R.id.btnShare, 13);
        sViewsWithIds.put(R.id.btnJoin, 14);
    }

    public TeamActivityItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // There are fifteen slots: the root at 0 plus the fourteen ids above, so adding an id
        // needs a larger count.
        Object[] bindings = android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, sViewsWithIds);
        this.btnJoin = (TextView) bindings[14];
        this.btnShare = (ImageView) bindings[13];
        this.btnTip = (TextView) bindings[3];
        this.clBottom = (ConstraintLayout) bindings[10];
        this.ivAddress = (ImageView) bindings[7];
        this.ivPic = (ImageView) bindings[1];
        this.ivTime = (ImageView) bindings[5];
        this.llMemberPics = (TeamMemberFaceView) bindings[12];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root is the only view whose tag is cleared, since it is the only one not reached
        // through sViewsWithIds.
        this.rootLayout.setTag(null);
        this.tvAddress = (TextView) bindings[8];
        this.tvJoinNum = (TextView) bindings[11];
        this.tvMt = (TextView) bindings[4];
        this.tvPrice = (TextView) bindings[9];
        this.tvTime = (TextView) bindings[6];
        this.tvTitle = (TextView) bindings[2];

        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This sets the full-rebind bit; hasPendingBindings stays true until executeBindings
            // clears it.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 3 is recognised, the same id NewsDetailBinding uses for its news variable. Other ids
     * return false and change nothing, and a value for id 3 that is not a NewsEntity throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean setNews = true;
        switch (variableId) {
            case 3: {
                setNews((NewsEntity) variable);
                break;
            }
            default: {
                setNews = false;
            }
        }
        return setNews;
    }

    public void setNews(@Nullable NewsEntity news) {
        this.news = news;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock keeps hasPendingBindings consistent with a pass
        // running on another thread.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    /**
     * The constructor passed a field count of 0, so nothing is observed and field changes are
     * never handled.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
