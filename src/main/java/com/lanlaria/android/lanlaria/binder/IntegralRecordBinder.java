/*
 * Binds one points-exchange record row by copying four fields of ExchangeEntity into text views of
 * a data-bound layout. inflateHolder inflates through DataBindingUtil so that bindRecord can
 * recover the generated binding from the holder's root view.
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

public class IntegralRecordBinder extends ItemViewBinder<ExchangeEntity, IntegralRecordBinder.IntegralRecordHolder> {

  @Override
  @NonNull
  protected IntegralRecordHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflateHolder(inflater, parent);
  }

  @NonNull
  protected IntegralRecordHolder inflateHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    LayoutInflater layoutInflater = LayoutInflater.from(inflater.getContext());
    ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_binder_integral_record_item, parent, false);
    return new IntegralRecordHolder(binding.getRoot());
  }

  @Override
  protected void onBindViewHolder(@NonNull IntegralRecordHolder holder, @NonNull ExchangeEntity item) {
    bindRecord(holder, item);
  }

  protected void bindRecord(@NonNull IntegralRecordHolder holder, @NonNull ExchangeEntity item) {
    // The binding exists only because inflateHolder created the row through DataBindingUtil.
    OrderDetailItemBinding binding = DataBindingUtil.getBinding(holder.itemView);
    binding.titleText.setText(item.type);
    binding.desText.setText(item.remark);
    binding.dateText.setText(item.created_at);
    // No formatting is applied here; type, remark, created_at and rice_num appear as the entity
    // holds them.
    binding.numberText.setText(item.rice_num);
  }

  class IntegralRecordHolder extends RecyclerView.ViewHolder {

    public IntegralRecordHolder(View itemView) {
      super(itemView);
    }
  }
}
