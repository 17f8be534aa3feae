/*
 * Renders one row of the product exchange record list: name, date and point cost from a
 * ProductRecordItem, plus a status label shown only when status is 1. onCreateViewHolder inflates
 * a data-bound layout, and bind recovers that binding from the item view to fill it.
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
import com.lanlaria.android.lanlaria.databinding.ProductRecordBinding;
import com.lanlaria.android.lanlaria.entity.ProductRecordItem;

import me.drakeet.multitype.ItemViewBinder;

public class ProductRecordBinder extends ItemViewBinder {
    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object o) {
        // The casts assume registration for ProductRecordItem and holders created by this binder.
        bind((ProductRecordViewHolder) viewHolder, (ProductRecordItem) o);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return inflateViewHolder(layoutInflater, viewGroup);
    }

    @NonNull
    protected ProductRecordViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflating via DataBindingUtil is what makes getBinding in bind return the
        // ProductRecordBinding.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(inflater.getContext()),
                R.layout.product_exchange_record_item, parent, false);

        return new ProductRecordViewHolder(binding.getRoot());
    }

    protected void bind(@NonNull final ProductRecordViewHolder holder, @NonNull final ProductRecordItem item) {
        final ProductRecordBinding binding = DataBindingUtil.getBinding(holder.itemView);

        binding.tvProductName.setText(item.name);
        binding.tvDate.setText(item.date);
        // score_cost is passed to setText as it is, with no unit added here.
        binding.tvPointCost.setText(item.score_cost);

        // Both branches set visibility, so a recycled row that showed a label hides it again.
        // Status 1 shows status_desc; any other value hides the label.
        if (item.status == 1) {
            binding.tvStatus.setVisibility(View.VISIBLE);
            binding.tvStatus.setText(item.status_desc);
        } else {
            binding.tvStatus.setVisibility(View.GONE);
        }
    }


    class ProductRecordViewHolder extends RecyclerView.ViewHolder {
        public ProductRecordViewHolder(View itemView) {
            super(itemView);
        }
    }
}
