/*
 * Binds each UserAuthLocksEntity to an item_faceintroduce_layout row that shows only its room
 * name; the adapter is built without data, so its items are supplied later through the base
 * adapter.
 */
package com.lanlaria.android.lanlaria.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.UserAuthLocksEntity;

/**
 * @desc 刷脸入门可用门锁
 */
public class FaceIntroduceAdapter extends BaseQuickAdapter<UserAuthLocksEntity, BaseViewHolder> {

    public FaceIntroduceAdapter() {
        super(R.layout.item_faceintroduce_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAuthLocksEntity item) {
        helper.setText(R.id.tvRoomName, item.getRoom_name());
    }
}
