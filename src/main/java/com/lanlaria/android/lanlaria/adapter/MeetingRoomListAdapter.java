/*
 * Fills each adapter_room_list row from a MeetingRoomEntity: the image through Glide with the
 * shared LanlariaApplication.imageOptions, then the room number, space name and two prices, each
 * formatted through its own string resource.
 */
package com.lanlaria.android.lanlaria.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.lanlaria.android.lanlaria.entity.MeetingRoomEntity;

public class MeetingRoomListAdapter extends BaseQuickAdapter<MeetingRoomEntity, BaseViewHolder> {

    public MeetingRoomListAdapter() {
        super(R.layout.adapter_room_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeetingRoomEntity item) {
        Glide.with(mContext).load(item.getImg()).apply(LanlariaApplication.imageOptions).into((ImageView) helper.getView(R.id.ivPic));
        // Room number and station count are passed in that order and must match the placeholders
        // of adapter_room_num.
        helper.setText(R.id.tvNumber, mContext.getString(R.string.adapter_room_num, item.getRoom_no(), item.getStation_num()));
        helper.setText(R.id.tvRoomName, item.getSpace_name());
        helper.setText(R.id.tvNormalPrice, mContext.getString(R.string.adapter_normal_price, item.getNormal_price()));
        // The member price shows the entity's exclusive price.
        helper.setText(R.id.tvMemberPrice, mContext.getString(R.string.adapter_member_price, item.getExclusive_price()));
    }
}
