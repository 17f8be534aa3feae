/*
 * Renders one IntegralRecordEntity as a list row: the holder is inflated from
 * view_binder_integral_record_item through data binding, and each bind copies the entity's text,
 * created_at and score_num into the title, date and number views.
 */
package com.lanlaria.android.lanlaria.binder;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.databinding.OrderDetailItemBinding;
import com.lanlaria.android.lanlaria.entitys.IntegralRecordEntity;

import me.drakeet.multitype.ItemViewBinder;

public class IntegralRecordItemBinder extends ItemViewBinder<IntegralRecordEntity, IntegralRecordItemBinder.IntegralRecordViewHolder> {


    @Override
    protected void onBindViewHolder(@NonNull IntegralRecordViewHolder holder, @NonNull IntegralRecordEntity entity) {
        bindRecord(holder, entity);
    }

    @NonNull
    @Override
    protected IntegralRecordViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateHolder(inflater, parent);
    }

    @NonNull
    protected IntegralRecordViewHolder inflateHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // DataBindingUtil.inflate attaches the binding to the root, which bindRecord later fetches
        // with getBinding instead of looking views up.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(inflater.getContext()), R.layout.view_binder_integral_record_item, parent, false);
        return new IntegralRecordViewHolder(viewDataBinding.getRoot());
    }

    protected void bindRecord(@NonNull IntegralRecordViewHolder holder, @NonNull IntegralRecordEntity entity) {
        // Relies on the item layout producing an OrderDetailItemBinding with titleText, dateText
        // and numberText views.
        OrderDetailItemBinding binding = DataBindingUtil.getBinding(holder.itemView);
        // Each bind overwrites all three texts, so a recycled row carries nothing over from the
        // entity it showed before.
        binding.titleText.setText(entity.text);
        binding.dateText.setText(entity.created_at);
        binding.numberText.setText(entity.score_num);
    }

    class IntegralRecordViewHolder extends RecyclerView.ViewHolder {
        public IntegralRecordViewHolder(View itemView) {
            super(itemView);
        }
    }
}
