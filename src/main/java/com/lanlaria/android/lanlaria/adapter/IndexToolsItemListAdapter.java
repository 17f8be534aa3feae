/*
 * Lays out tool modules as equal-width tiles, each with an icon and a name, and sends a tap on a
 * tile to ISetJumpService. Tile width depends on itemCount, the list size read once in the
 * constructor, so later changes to the list do not change tile widths. Detaching a view goes
 * through cancelAnimation, which runs the base detach logic and cancels any stored animator.
 */
package com.lanlaria.android.lanlaria.adapter;

import android.animation.ObjectAnimator;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.base.entity.UserEntity;
import com.lanlaria.common.AppConfig;
import com.lanlaria.router.service.ISetJumpService;
import com.sankuai.waimai.router.Router;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Declared with a raw type, so convert receives Object and casts it to UserEntity.UserModules.
 */
public class IndexToolsItemListAdapter extends BaseQuickAdapter {
    private Fragment fragment;
    private int itemCount;
    private ObjectAnimator animator;

    public IndexToolsItemListAdapter(List<UserEntity.UserModules> result, Fragment fragment) {
        super(R.layout.adapter_index_tools_list, result);
        this.fragment = fragment;
        this.itemCount = result.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindModule(helper, (UserEntity.UserModules) item);
    }

    protected void bindModule(BaseViewHolder helper, UserEntity.UserModules model) {
        // fewer than five tools share the full width, otherwise each takes 2/9 of it
        int itemW = AppConfig.screenWidth * 2 / 9;
        if (itemCount < 5) {
            // Integer division drops the remainder: a 1080 px screen gives 360 px for three tools,
            // and 240 px each once there are five or more.
            itemW = AppConfig.screenWidth / itemCount;
        }
        RelativeLayout newsLay = helper.getView(R.id.CLMeetingRoom);
        newsLay.setLayoutParams(new RelativeLayout.LayoutParams(itemW, RelativeLayout.LayoutParams.WRAP_CONTENT));
        Glide.with(mContext).load(model.img_url).into((ImageView) helper.getView(R.id.ivMeeting));
        helper.setText(R.id.tvMeetingRoom, model.name);
        // Taps within 600 ms of an accepted tap are dropped; the jump service is looked up by the
        // ISetJumpService key on each tap and is given the fragment's context, the fragment and
        // this module.
        RxView.clicks(helper.itemView)
                .throttleFirst(600L, TimeUnit.MILLISECONDS)
                .subscribe(o -> ((ISetJumpService) Router.getService(ISetJumpService.class, "ISetJumpService"))
                        .doJump(fragment.getContext(), fragment, model));
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        cancelAnimation((BaseViewHolder) holder);
    }

    public void cancelAnimation(@NonNull BaseViewHolder holder) {
        // The base detach handling runs here, so onViewDetachedFromWindow delegates fully, and any
        // direct caller of this method triggers it as well.
        super.onViewDetachedFromWindow(holder);
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
