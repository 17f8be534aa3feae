/*
 * Shows a benefit row with a left and a right title, and opens the benefit box screen when the
 * right title is tapped. The adapter calls onCreateViewHolder to inflate a data-bound layout and
 * then calls onBindViewHolder, which hands off to bindBenefit to fill in and wire the view.
 */
package com.lanlaria.android.lanlaria.binder;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding2.view.RxView;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.activity.MyBenefitBoxActivity;
import com.lanlaria.android.lanlaria.databinding.MyBenefitItemBinding;
import com.lanlaria.android.lanlaria.entity.BenefitEntity;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewBinder;

public class BenefitBinder extends ItemViewBinder<BenefitEntity, BenefitBinder.BenefitViewHolder> {


    @NonNull
    @Override
    protected BenefitBinder.BenefitViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflating through DataBindingUtil attaches the binding to the root view, so bindBenefit
        // can later get it back with getBinding on itemView; a view inflated without it has no
        // binding to return.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(inflater.getContext()), R.layout.view_binder_benefit, parent, false);
        return new BenefitBinder.BenefitViewHolder(binding.getRoot());
    }

    @Override
    protected void onBindViewHolder(@NonNull BenefitBinder.BenefitViewHolder holder, @NonNull BenefitEntity item) {
        bindBenefit(holder, item);
    }

    protected void bindBenefit(@NonNull BenefitBinder.BenefitViewHolder holder, @NonNull BenefitEntity item) {
        MyBenefitItemBinding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.tvLeftTitle.setText(item.leftTitle);
        binding.tvRightTitle.setText(item.rightTitle);
        // throttleFirst keeps the first tap in each 400 ms window and drops the rest, so a quick
        // double tap starts the activity only once.
        RxView.clicks(binding.tvRightTitle)
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    MyBenefitBoxActivity.start(holder.itemView.getContext());
                });
    }


    class BenefitViewHolder extends RecyclerView.ViewHolder {
        public BenefitViewHolder(View itemView) {
            super(itemView);
        }
    }
}
