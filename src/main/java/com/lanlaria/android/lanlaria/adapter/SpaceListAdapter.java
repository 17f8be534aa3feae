/*
 * Shows each space as a row with its name, its address and a picture loaded through Glide using
 * the app-wide imageOptions.
 */
package com.lanlaria.android.lanlaria.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.lanlaria.android.lanlaria.entity.SpaceEntity;

public class SpaceListAdapter extends BaseQuickAdapter<SpaceEntity, BaseViewHolder> {


    public SpaceListAdapter() {
        super(R.layout.adapter_space_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpaceEntity item) {
        helper.setText(R.id.spaceName, item.getName());
        helper.setText(R.id.spaceAddress, item.getAddress());
        // Glide loads the image asynchronously into the picture view, with the request tied to
        // mContext.
        Glide.with(mContext).load(item.getLanlaria_img()).apply(LanlariaApplication.imageOptions).into((ImageView) helper.getView(R.id.picture));
    }
}
