/*
 * Shows the placeholder row for an empty list inside a MultiType RecyclerView adapter. The adapter
 * calls onCreateViewHolder, which inflates R.layout.empty_view through data binding. It then calls
 * onBindViewHolder, which casts the item to EmptyEntity and hands it to bindView to fill the text
 * and image. bindView depends on that data-binding inflation, because it looks the binding up
 * again from the holder's itemView.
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

import com.bumptech.glide.Glide;
import com.lanlaria.android.lanlaria.base.R;
import com.lanlaria.android.lanlaria.base.databinding.EmptyViewBinding;
import com.lanlaria.base.entity.EmptyEntity;

import me.drakeet.multitype.ItemViewBinder;

/**
 *
 * 数据空显示界面
 */
public class EmptyViewBinder extends ItemViewBinder {

    /**
     * 重写ItemViewBinder的绑定方法
     */
    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // Both casts hold only if the adapter registers this binder for EmptyEntity items; the
        // holder is always the one built by inflateViewHolder.
        bindView((EmptyViewBinder.EmptyViewHolder) holder, (EmptyEntity) item);
    }

    // 创建ViewHolder
    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Kept as a separate protected method so subclasses can swap the layout while reusing
        // bindView.
        return inflateViewHolder(inflater, parent);
    }

    /**
     * 绑定布局
     */
    @NonNull
    protected EmptyViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // 获取绑定类
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(inflater.getContext()),
                R.layout.empty_view,
                parent,
                false
        );
        // 返回holder
        return new EmptyViewHolder(binding.getRoot());
    }

    /**
     * 数据空holder
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Carries no fields of its own; bindView reaches the views through the binding attached to
         * itemView.
         */
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 绑定数据
     */
    protected void bindView(@NonNull EmptyViewBinder.EmptyViewHolder holder, @NonNull EmptyEntity item) {
        // 刷新绑定类
        EmptyViewBinding binding = DataBindingUtil.getBinding(holder.itemView);
        // Runs any pending binding updates now, so they land before the text and image are set by
        // hand below.
        binding.executePendingBindings();

        // 设置文字内容
        if (!TextUtils.isEmpty(item.context)) {
            // Null or empty text leaves the view's current text as it is, whether that is the
            // layout default or a previous item's text on a recycled row.
            binding.mTv.setText(item.context);
        }

        // 设置图片资源
        if (item.image != 0) {
            // A resource id of 0 counts as "no image". Glide ties the request to itemView and
            // loads the drawable resource into mIv.
            Glide.with(holder.itemView)
                    .load(item.image)
                    .into(binding.mIv);
        }
    }
}
