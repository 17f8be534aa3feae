/*
 * Shows each PointItem as a tile with its image, its name and its cost followed by 积分, and opens
 * the item's h5_url in Html5Activity when the tile is tapped.
 */
package com.lanlaria.android.lanlaria.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.entity.PointItem;
import com.lanlaria.android.lanlaria.widget.webview.Html5Activity;
import com.lanlaria.common.AppConfig;
import com.lanlaria.utils.LogUtils;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @desc 积分商城
 */
public class PointListAdapter extends BaseQuickAdapter<PointItem, BaseViewHolder> {

    public PointListAdapter(List<PointItem> pointItems) {
        super(R.layout.point_item, pointItems);
    }


    @Override
    protected void convert(BaseViewHolder helper, PointItem item) {
        // Every bind logs the item's h5_url at error level.
        LogUtils.logError("PointListAdapter","h5_url:"+item.h5_url);
        // Width is two ninths of the screen width minus 26 dp: on a 1080 px screen at density 3,
        // (1080 - 78) * 2 / 9 = 222 px.
        int pointW = (AppConfig.screenWidth - ScreenUtil.dip2px(26.0F)) * 2 / 9;
        LinearLayout lin = helper.getView(R.id.rootView);
        lin.setLayoutParams(new LinearLayout.LayoutParams(pointW, LinearLayout.LayoutParams.WRAP_CONTENT));
        ImageView iv = helper.getView(R.id.ivPic);
        // The image fills the tile width and is 16 dp shorter than the tile is wide, 222 - 48 =
        // 174 px in that example.
        iv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pointW - ScreenUtil.dip2px(16.0F)));
        helper.setText(R.id.tvName, item.name);
        helper.setText(R.id.tvPoint, item.cost + "积分");
        Glide.with(mContext).load(item.img_url).into(iv);

        // Taps within 400 ms of an accepted tap are ignored.
        RxView.clicks(helper.getView(R.id.rootView))
                .throttleFirst(400L, TimeUnit.MILLISECONDS)
                .subscribe(o -> Html5Activity.start(helper.itemView.getContext(), item.h5_url));

    }
}
