/*
 * Shows ExchangeEntity rows in a multitype list. onCreateViewHolder inflates the record layout
 * through data binding. onBindViewHolder gets that binding back from the row view and writes the
 * remark, created_at and rice_num values into its three text views.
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
import com.lanlaria.base.entity.ExchangeEntity;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Binds one ExchangeEntity of the rice log as a record row: what it was, when, and the rice amount.
 */
public class ExchangeRecordBinder extends ItemViewBinder<ExchangeEntity, ExchangeRecordBinder.ExchangeRecordViewHolder> {

    @NonNull
    @Override
    protected ExchangeRecordViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflating through DataBindingUtil attaches the binding to the root view, so later binds
        // can get it back with getBinding.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(inflater.getContext()), R.layout.view_binder_integral_record_item, parent, false);
        return new ExchangeRecordViewHolder(viewDataBinding.getRoot());
    }

    @Override
    protected void onBindViewHolder(@NonNull ExchangeRecordViewHolder holder, @NonNull ExchangeEntity entity) {
        // Reads back the binding attached at inflate time, so the text views are not searched for
        // again on each bind.
        OrderDetailItemBinding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.titleText.setText(entity.remark);
        binding.dateText.setText(entity.created_at);
        binding.numberText.setText(entity.rice_num);
    }

    /**
     * This holder is a non-static inner class, so each holder keeps a reference to its binder.
     */
    class ExchangeRecordViewHolder extends RecyclerView.ViewHolder {
        public ExchangeRecordViewHolder(View itemView) {
            super(itemView);
        }
    }
}
