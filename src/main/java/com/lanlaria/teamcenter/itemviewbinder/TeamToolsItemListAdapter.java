/*
 * Lays out a row of tool module entries for a team, each with an icon and a name, and sizes them
 * by how many entries there are. A tap routes the entry, tagged with this adapter's team id, to
 * the ISetJumpService found through the router.
 */
package com.lanlaria.teamcenter.itemviewbinder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.lanlaria.base.entity.UserEntity;
import com.lanlaria.common.AppConfig;
import com.lanlaria.router.service.ISetJumpService;
import com.lanlaria.teamcenter.R;
import com.lanlaria.utils.DensityUtils;
import com.sankuai.waimai.router.Router;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class TeamToolsItemListAdapter extends BaseQuickAdapter<UserEntity.UserModules,BaseViewHolder> {
    /**
     * This is taken from data.size() once in the constructor, so later changes to the list do not
     * change item widths.
     */
    private int itemCount;
    private String teamId;

    public TeamToolsItemListAdapter(List<UserEntity.UserModules> data, String teamId) {
        super(R.layout.adapter_index_tools_list, data);
        itemCount = data.size();
        this.teamId = teamId;
    }
    @Override
    protected void convert(BaseViewHolder helper, UserEntity.UserModules item) {
        // The default width is 2/9 of the screen, e.g. 240 px on a 1080 px screen. Under 3 items
        // each item is 80 dp, and 3 or 4 items split the screen evenly, e.g. 1080 / 4 = 270 px.
        int itemLenght = AppConfig.screenWidth * 2 / 9;
        if (itemCount < 3){
            itemLenght = DensityUtils.dp2px(helper.itemView.getContext(),80);
        }else if (itemCount < 5){
            itemLenght = AppConfig.screenWidth / itemCount;
        }
        RelativeLayout itemView = helper.getView(R.id.CLMeetingRoom);
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(itemLenght, ViewGroup.LayoutParams.WRAP_CONTENT));
        Glide.with(mContext).load(item.img_url).into((ImageView) helper.getView(R.id.ivMeeting));
        helper.setText(R.id.tvMeetingRoom, item.name);

        // Writes the team id into the item itself so the jump service receives it with the module.
        item.teamId = this.teamId;
        RxView.clicks(helper.itemView)
                .throttleFirst(600, TimeUnit.MILLISECONDS)
                .subscribe(click -> {
                    ((ISetJumpService)Router.getService(ISetJumpService.class, "ISetJumpService"))
                            .doJump(helper.itemView.getContext(), null, item);
                });
    }
}
