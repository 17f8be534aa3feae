/*
 * Renders one BenefitItem row in a MultiType RecyclerView list. onCreateViewHolder inflates a
 * data-bound layout, and onBindViewHolder casts its arguments and hands them to bind. bind fills
 * in the title, description and image, styles the action button by status, and wires two throttled
 * click handlers. Those handlers either open a web page in Html5Activity or show a toast.
 */
package com.lanlaria.android.lanlaria.binder;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.lanlaria.android.lanlaria.databinding.PointTaskItemBinding;
import com.lanlaria.android.lanlaria.entity.BenefitItem;
import com.lanlaria.android.lanlaria.widget.webview.Html5Activity;
import com.lanlaria.utils.ToastUtils;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewBinder;

public class BenefitItemBinder extends ItemViewBinder {
    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object o) {
        // The casts hold only if this binder is registered for BenefitItem and is given holders it
        // created itself; any other pairing throws ClassCastException here.
        bind((BenefitItemViewHolder) viewHolder, (BenefitItem) o);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return inflateViewHolder(layoutInflater, viewGroup);
    }

    @NonNull
    protected BenefitItemViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflating through DataBindingUtil attaches the binding to the root view, and that is
        // what lets bind recover it later with getBinding instead of storing it in the holder.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(inflater.getContext()),
                R.layout.view_binder_benefit_item, parent, false);

        return new BenefitItemViewHolder(binding.getRoot());
    }

    protected void bind(@NonNull final BenefitItemViewHolder holder, @NonNull final BenefitItem item) {
        // The generated binding for this layout is assumed to be PointTaskItemBinding; a different
        // class would fail on this assignment.
        final PointTaskItemBinding binding = DataBindingUtil.getBinding(holder.itemView);

        binding.tvTitle.setText(item.welfare_title);
        binding.tvCount.setText(item.welfare_desc);
        // Appends the unit suffix to the cost, so a cost of 100 gives "100积分".
        binding.tvPoint.setText(item.score_cost + "积分");

        // Status 1 is the only value treated as available. Any other value, including 0, gets the
        // unavailable label, text colour and background.
        if (item.status == 1) {
            binding.btnGet.setText("立即查看");
            binding.btnGet.setTextColor(Color.parseColor("#D6B781"));
            binding.btnGet.setBackgroundResource(R.drawable.shape_theme_gold_2);

        } else {
            binding.btnGet.setText("福利已下架");
            binding.btnGet.setTextColor(Color.parseColor("#626262"));
            binding.btnGet.setBackgroundResource(R.drawable.shape_theme_black_2);
        }

        // This view is hidden for every item, whatever the status, after its text has been set
        // above.
        binding.tvPoint.setVisibility(View.GONE);
        Glide.with(holder.itemView.getContext()).load(item.welfare_img).apply(LanlariaApplication.imageOptions).into(binding.ivPic);

        // throttleFirst passes the first click and drops the rest within 500 ms, so clicks at 0,
        // 200 and 600 ms act twice. The status is read from the same item object when the click
        // arrives.
        RxView.clicks(binding.btnGet).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(it -> {
            if (item.status == 1) {
                Html5Activity.start(holder.itemView.getContext(), item.target_url);
            } else {
                ToastUtils.show("该福利已经下架，请关注其它青禾福利哦");
            }
        });

        // Tapping anywhere on the row opens the detail page. When welfare_detail_h5 is null or
        // empty, the tap does nothing.
        RxView.clicks(binding.root).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(it -> {
            if (!TextUtils.isEmpty(item.welfare_detail_h5)) {
                Html5Activity.start(holder.itemView.getContext(), item.welfare_detail_h5);
            }
        });
    }


    class BenefitItemViewHolder extends RecyclerView.ViewHolder {
        public BenefitItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
