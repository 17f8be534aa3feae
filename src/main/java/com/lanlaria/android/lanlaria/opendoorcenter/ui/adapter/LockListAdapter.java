/*
 * Lists the given locks, one row each, in the opendoor_adapter_lock_list layout; the list passed
 * to the constructor becomes the adapter's data.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlaria.android.lanlaria.opendoorcenter.R;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.UserAuthLocksEntity;

import java.util.List;

/**
 * 开门结果页中扫描到的门：门名，点击重新开这道门
 */
public class LockListAdapter extends BaseQuickAdapter<UserAuthLocksEntity, BaseViewHolder> {

    public LockListAdapter(List<UserAuthLocksEntity> locks) {
        super(R.layout.opendoor_adapter_lock_list, locks);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAuthLocksEntity lock) {
        // Only the room name is bound; the row gets no other field of the entity.
        helper.setText(R.id.tv_lock_name, lock.getRoom_name());
    }
}
