/*
 * Shows one String as a header row in a list adapter: onCreateViewHolder inflates
 * view_binder_integral_record_header through data binding, and onBindViewHolder writes the string
 * into the binding's numberText view.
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
import com.lanlaria.android.lanlaria.databinding.NumberTextBinding;

import me.drakeet.multitype.ItemViewBinder;

public class IntegralRecordHeaderBinder extends ItemViewBinder<String, IntegralRecordHeaderBinder.HeaderViewHolder> {


    @Override
    protected void onBindViewHolder(@NonNull HeaderViewHolder holder, @NonNull String s) {
        bindText(holder, s);
    }

    @NonNull
    @Override
    protected HeaderViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateHolder(inflater, parent);
    }

    @NonNull
    protected HeaderViewHolder inflateHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflating through DataBindingUtil ties the binding to the root view so bindText can
        // recover it from itemView later.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(inflater.getContext()), R.layout.view_binder_integral_record_header, parent, false);
        return new HeaderViewHolder(viewDataBinding.getRoot());
    }

    protected void bindText(@NonNull HeaderViewHolder holder, @NonNull String text) {
        // Relies on the header layout producing a NumberTextBinding; the whole item string is
        // shown as is, with no formatting.
        NumberTextBinding numberTextBinding = DataBindingUtil.getBinding(holder.itemView);
        numberTextBinding.numberText.setText(text);
    }

    /**
     * Plain holder; all view access goes through the binding stored on itemView.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
