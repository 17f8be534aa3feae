/*
 * Binds each UserAuthLocksEntity from the list given to the constructor to a face_open_door_item
 * row, writing its room name into tvDoorName and nothing else.
 */
package com.lanlaria.android.lanlaria.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.UserAuthLocksEntity;

import java.util.List;

/**
 * @desc 刷脸开门
 */
public class FaceOpenDoorAdapter extends BaseQuickAdapter<UserAuthLocksEntity, BaseViewHolder> {

    public FaceOpenDoorAdapter(List<UserAuthLocksEntity> data) {
        super(R.layout.face_open_door_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAuthLocksEntity item) {
        helper.setText(R.id.tvDoorName, item.getRoom_name());
    }
}
