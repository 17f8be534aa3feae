/*
 * Shows each print file of an order as its print name, page count, pay price and paper remark,
 * copied directly from the entity into four text views.
 */
package com.lanlaria.mxpresso.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlaria.mxpresso.R;
import com.lanlaria.mxpresso.entity.PrintFile;

import java.util.List;

public class PrintOrderItemAdapter extends BaseQuickAdapter<PrintFile, BaseViewHolder> {

    public PrintOrderItemAdapter(List<PrintFile> list) {
        super(R.layout.mxpresso_adapter_print_order_list, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, PrintFile item) {
        holder.setText(R.id.tvNickName, item.getPrint_name());
        holder.setText(R.id.tvNum, item.getPages());
        holder.setText(R.id.tvPrice, item.getOrder_pay_price());
        holder.setText(R.id.tvRemark, item.getPaper_remark());
    }
}
