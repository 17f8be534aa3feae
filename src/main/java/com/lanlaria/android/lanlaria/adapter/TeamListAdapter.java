/*
 * Binds each TeamEntity to a row with a 4:3 picture sized to half the usable screen width, the
 * team name, and a plain-text description.
 */
package com.lanlaria.android.lanlaria.adapter;

import android.text.Html;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.lanlaria.android.lanlaria.entity.TeamEntity;
import com.lanlaria.utils.DensityUtils;
import com.lanlaria.common.AppConfig;

public class TeamListAdapter extends BaseQuickAdapter<TeamEntity, BaseViewHolder> {

    public TeamListAdapter() {
        super(R.layout.adapter_team_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamEntity item) {
        ImageView iv = helper.getView(R.id.ivTeamPic);
        // On a 1080 px screen where 32 dp is 96 px, width is (1080 - 96) * 0.5 = 492 px and height
        // is 492 * 3 / 4 = 369 px.
        int width = (int) ((AppConfig.screenWidth - DensityUtils.dpToPx(32)) * 0.5);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
        layoutParams.width = width;
        layoutParams.height = width * 3 / 4;
        iv.setLayoutParams(layoutParams);
        helper.setText(R.id.tvTeamName, item.getName());
        // Html.fromHtml followed by toString drops the markup, so tags in desc are not shown.
        helper.setText(R.id.tvTeamDesc, Html.fromHtml(item.getDesc()).toString());
        Glide.with(mContext).load(item.getUrl_img()).apply(LanlariaApplication.imageOptions).into(iv);
    }
}
