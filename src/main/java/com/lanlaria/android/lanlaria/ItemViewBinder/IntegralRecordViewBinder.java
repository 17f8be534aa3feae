/*
 * Binds one IntegralRecordEntity per row of a points record list. It copies the entity's text,
 * created_at and score_num into the title, date and number views. The holder keeps no references;
 * each bind reads the binding that data binding attached to the item view at inflation.
 */
package com.lanlaria.android.lanlaria.ItemViewBinder;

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

public class IntegralRecordViewBinder extends ItemViewBinder<IntegralRecordEntity, IntegralRecordViewBinder.ViewHolder> {


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(inflater.getContext()),
                R.layout.view_binder_integral_record_item, parent, false);
        return new ViewHolder(binding.getRoot());
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull IntegralRecordEntity item) {
        // The row layout must generate OrderDetailItemBinding as its binding class, or this
        // assignment throws a ClassCastException.
        OrderDetailItemBinding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.titleText.setText(item.text);
        binding.dateText.setText(item.created_at);
        binding.numberText.setText(item.score_num);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
