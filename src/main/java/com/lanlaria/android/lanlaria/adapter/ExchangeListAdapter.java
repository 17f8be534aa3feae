/*
 * Lists exchange records grouped under date headers. Header items are inflated from
 * adapter_exchange_head and bound by convertHead; all other items use adapter_exchange_body and
 * are bound by convert.
 */
package com.lanlaria.android.lanlaria.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.entity.MySectionEntity;

import java.util.List;

public class ExchangeListAdapter extends BaseSectionQuickAdapter<MySectionEntity, BaseViewHolder> {

    public ExchangeListAdapter(List<MySectionEntity> data) {
        super(R.layout.adapter_exchange_body, R.layout.adapter_exchange_head, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySectionEntity item) {
        // Body rows read the record held in t and put its event, time and coin amount into the
        // type, time and rice text views.
        helper.setText(R.id.tvType, item.t.getEvent());
        helper.setText(R.id.tvTime, item.t.getTime());
        helper.setText(R.id.tvRice, item.t.getCoin());
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MySectionEntity item) {
        helper.setText(R.id.tvDate, item.header);
    }
}
