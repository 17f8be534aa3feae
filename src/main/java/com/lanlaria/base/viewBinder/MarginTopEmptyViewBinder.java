/*
 * Same empty-list row as the plain empty binder, but inflates R.layout.margin_top_empty_view and
 * can push the image down by a per-item top margin. onCreateViewHolder inflates through data
 * binding. onBindViewHolder casts the item to EmptyEntity and calls bindView. bindView refreshes
 * the binding, then sets the text and image, then sets the margin. Each step is skipped when its
 * EmptyEntity field is empty, zero or not positive, so a recycled row keeps whatever the earlier
 * item set for that part.
 */
package com.lanlaria.base.viewBinder;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.lanlaria.android.lanlaria.base.R;
import com.lanlaria.android.lanlaria.base.databinding.MarginTopEmptyViewBinding;
import com.lanlaria.base.entity.EmptyEntity;
import com.lanlaria.utils.DensityUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 *
 * 数据空显示界面(提供顶部间距)
 */
public class MarginTopEmptyViewBinder extends ItemViewBinder {

    /**
     * 重写ItemViewBinder的绑定方法
     */
    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The casts assume this binder is registered for EmptyEntity and that the holder came from
        // inflateViewHolder.
        bindView((MarginTopEmptyViewBinder.MarginTopEmptyViewHolder) holder, (EmptyEntity) item);
    }

    // 创建ViewHolder
    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    /**
     * 绑定布局
     */
    @NonNull 
    protected MarginTopEmptyViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // 获取绑定类
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(inflater.getContext()),
                R.layout.margin_top_empty_view,
                parent, 
                false
        );
        // 返回holder
        return new MarginTopEmptyViewHolder(binding.getRoot());
    }

    /**
     * 数据空holder
     */
    class MarginTopEmptyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Views are reached through the binding attached to itemView, not through fields here.
         */
        public MarginTopEmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 绑定数据
     */
    protected void bindView(@NonNull MarginTopEmptyViewBinder.MarginTopEmptyViewHolder holder, @NonNull EmptyEntity item) {
        // 刷新绑定类
        MarginTopEmptyViewBinding binding = DataBindingUtil.getBinding(holder.itemView);
        // Flushes pending binding updates before the manual values below, so they are applied
        // first.
        binding.executePendingBindings();
        
        // 设置文字内容
        if (!TextUtils.isEmpty(item.context)) {
            // Null or empty text keeps the existing text.
            binding.mTv.setText(item.context);
        }

        // 设置图片资源
        if (item.image != 0) {
            // An image id of 0 means no image is loaded and the current drawable stays.
            Glide.with(holder.itemView)
                    .load(item.image)
                    .into(binding.mIv);
        }

        // 设置顶部间距
        if (item.marginTop > 0) {
            // 重设顶部外边距
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.mIv.getLayoutParams();
            // The cast requires mIv's parent in margin_top_empty_view to be a RelativeLayout, or
            // it throws ClassCastException. marginTop is given in dp and converted by
            // DensityUtils.dp2px. The left, right and bottom margins are reset to 0 here. When
            // marginTop is 0 or less, this block is skipped and any margin from an earlier bind
            // stays.
            layoutParams.setMargins(
                    0,
                    DensityUtils.dp2px(holder.itemView.getContext(), item.marginTop),
                    0,
                    0
            );
            // Setting the params back makes the new margin part of the next layout pass.
            binding.mIv.setLayoutParams(layoutParams);
        }
    }
}
