/*
 * Shows each order line on confirmation as the goods name and a preformatted total price string
 * taken straight from the entity.
 */
package com.lanlaria.mxpresso.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlaria.mxpresso.R;
import com.lanlaria.mxpresso.entity.OrderGoodsEntity;

import java.util.List;

public class ConfirmOrderItemListAdapter extends BaseQuickAdapter<OrderGoodsEntity, BaseViewHolder> {

    public ConfirmOrderItemListAdapter(List<OrderGoodsEntity> list) {
        super(R.layout.mxpresso_adapter_confirm_order_list, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderGoodsEntity item) {
        holder.setText(R.id.tvNickName, item.getGoods_name());
        holder.setText(R.id.tvPrice, item.getTotal_price_str());
    }
}
