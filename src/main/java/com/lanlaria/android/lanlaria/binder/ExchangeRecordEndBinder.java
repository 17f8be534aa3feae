/*
 * Supplies a footer row for the exchange-record list. Any String item maps to the same inflated
 * layout, and this binder never reads the string's content, so the value only selects this view
 * type in the multitype adapter.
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

import me.drakeet.multitype.ItemViewBinder;

public class ExchangeRecordEndBinder extends ItemViewBinder<String, ExchangeRecordEndBinder.ExchangeRecordEndHolder> {

  @Override
  @NonNull
  protected ExchangeRecordEndHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflateHolder(inflater, parent);
  }

  @NonNull
  protected ExchangeRecordEndHolder inflateHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    LayoutInflater layoutInflater = LayoutInflater.from(inflater.getContext());
    // The layout is inflated through DataBindingUtil like the other rows, though nothing here
    // reads the binding afterwards.
    ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_binder_exchange_record_end, parent, false);
    return new ExchangeRecordEndHolder(binding.getRoot());
  }

  @Override
  protected void onBindViewHolder(@NonNull ExchangeRecordEndHolder holder, @NonNull String item) {
    bindEndText(holder, item);
  }

  /**
   * Empty body: nothing in the row depends on the item, so rebinding a recycled holder leaves it
   * as inflated.
   */
  protected void bindEndText(@NonNull ExchangeRecordEndHolder holder, @NonNull String item) { }

  class ExchangeRecordEndHolder extends RecyclerView.ViewHolder {

    public ExchangeRecordEndHolder(View itemView) {
      super(itemView);
    }
  }
}
