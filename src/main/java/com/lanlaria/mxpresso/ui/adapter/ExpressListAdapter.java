/*
 * Lists plain strings, each with a delete icon whose taps report the row position to the supplied
 * listener.
 */
package com.lanlaria.mxpresso.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.lanlaria.mxpresso.R;
import com.lanlaria.utils.ItemSelectListener;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ExpressListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private ItemSelectListener listener;

    public ExpressListAdapter(List<String> list, ItemSelectListener listener) {
        super(R.layout.mxpresso_adapter_express_list, list);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvTitle, item);

        RxView.clicks(helper.getView(R.id.ivDel))
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe(o -> listener.onItemSelected(helper.getAdapterPosition()));
    }

}
