/*
 * Shows each cart line with its name, line total, remark and quantity, and wires plus and minus
 * buttons that ask the view model to change the quantity by one, tagged with the CAR origin.
 */
package com.lanlaria.mxpresso.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.lanlaria.mxpresso.R;
import com.lanlaria.mxpresso.entity.Goods;
import com.lanlaria.mxpresso.entity.PlusGoodsFromType;
import com.lanlaria.mxpresso.viewmodel.MxpressoViewModel;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CarGoodsItemListAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {


    private MxpressoViewModel viewModel;

    public CarGoodsItemListAdapter(List<Goods> list, MxpressoViewModel viewModel) {
        super(R.layout.mxpresso_adapter_car_goods_list, list);
        this.viewModel = viewModel;
    }

    @Override
    protected void convert(BaseViewHolder holder, Goods item) {
        holder.setText(R.id.tvNickName, item.getName());

        // BigDecimal keeps the product exact: a price of 12.5 and a quantity of 3 give "￥37.5".
        BigDecimal a = new BigDecimal(item.getCar_price());
        BigDecimal b = new BigDecimal(item.getBuyQuantity());
        holder.setText(R.id.tvPrice, String.format("￥%s", a.multiply(b)));
        holder.setText(R.id.tvRemark, item.getRemark());
        holder.setText(R.id.buyQuantity, String.format("%s", item.getBuyQuantity()));
        RxView.clicks(holder.getView(R.id.btn_plus))
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe(o -> viewModel.addToCart(1, item, PlusGoodsFromType.CAR.getFromType()));

        RxView.clicks(holder.getView(R.id.btn_reduce))
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe(o -> viewModel.addToCart(-1, item, PlusGoodsFromType.CAR.getFromType()));
    }
}
