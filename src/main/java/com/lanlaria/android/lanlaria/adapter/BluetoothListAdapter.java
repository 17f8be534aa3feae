/*
 * Binds each lock the user is authorised for to one adapter_bluetooth_list row; the constructor
 * takes a possibly null list, as its @Nullable annotation allows.
 */
package com.lanlaria.android.lanlaria.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.UserAuthLocksEntity;

import java.util.List;

public class BluetoothListAdapter extends BaseQuickAdapter<UserAuthLocksEntity, BaseViewHolder> {

    public BluetoothListAdapter(@Nullable List<UserAuthLocksEntity> data) {
        super(R.layout.adapter_bluetooth_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAuthLocksEntity item) {
        // Only the room name is bound; no other lock field reaches the row.
        helper.setText(R.id.tvName, item.getRoom_name());
    }
}
