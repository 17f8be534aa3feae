/*
 * Shows enterprise service types as a vertical list where the row at the view model's selected
 * index gets the highlight colours. Tapping a row updates that index in the view model and redraws
 * every row.
 */
package com.lanlaria.mxpresso.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.lanlaria.mxpresso.R;
import com.lanlaria.mxpresso.entity.EnterpriseTypeEntity;
import com.lanlaria.mxpresso.viewmodel.EnterpriseServiceListViewModel;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class EnterpriseTypeItemListAdapter extends BaseQuickAdapter<EnterpriseTypeEntity, BaseViewHolder> {

    private EnterpriseServiceListViewModel viewModel;

    public EnterpriseTypeItemListAdapter(List<EnterpriseTypeEntity> list, EnterpriseServiceListViewModel viewModel) {
        super(R.layout.mxpresso_adapter_enterprise_type_list_item, list);
        this.viewModel = viewModel;
    }

    @Override
    protected void convert(BaseViewHolder holder, EnterpriseTypeEntity item) {
        TextView tvName = holder.getView(R.id.tvName);
        tvName.setText(item.getType_name());
        // Comparing with the holder's current position means highlight state follows the row's
        // place in the list, not the entity itself.
        if (viewModel.getSelectedIndex() == holder.getAdapterPosition()) {
            tvName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.text_gray));
            tvName.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.theme_black));
        } else {
            tvName.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.theme_black_dart));
            tvName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.theme_black_gray));
        }
        RxView.clicks(holder.getView(R.id.tvName))
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // The position is read at click time, so it reflects any move since the row
                    // was bound.
                    viewModel.selectService(holder.getAdapterPosition());
                    // A full refresh is needed because the previously highlighted row must be
                    // redrawn with normal colours.
                    notifyDataSetChanged();
                });
    }

}
