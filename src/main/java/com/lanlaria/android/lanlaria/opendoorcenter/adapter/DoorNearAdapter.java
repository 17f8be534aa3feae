/*
 * Binds each lock in the given list to the lock-list item layout, writing only its room name into
 * tv_lock_name.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlaria.android.lanlaria.opendoorcenter.R;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.UserAuthLocksEntity;

import java.util.List;

/**
 * 附近有钥匙的门（三列）：门名，点击开这道门
 */
public class DoorNearAdapter extends BaseQuickAdapter<UserAuthLocksEntity, BaseViewHolder> {

    public DoorNearAdapter(List<UserAuthLocksEntity> locks) {
        // Uses the same layout as DoorOftenAdapter, so changing that layout changes both lists.
        super(R.layout.opendoor_adapter_lock_list, locks);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAuthLocksEntity lock) {
        // Runs for each shown row; no other field of the lock is displayed.
        helper.setText(R.id.tv_lock_name, lock.getRoom_name());
    }
}
