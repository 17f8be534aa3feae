/*
 * Draws a title-and-tips row for each TitleItemEntity and moves focus to the tips text on every
 * bind.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.binder;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlaria.android.lanlaria.opendoorcenter.R;
import com.lanlaria.android.lanlaria.opendoorcenter.databinding.TitleTipsBinding;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.TitleItemEntity;

import me.drakeet.multitype.ItemViewBinder;

public class LockTitleBinder extends ItemViewBinder<TitleItemEntity,LockTitleBinder.LockTitleViewHolder> {

    @NonNull
    @Override
    protected LockTitleViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(inflater.getContext()), R.layout.opendoor_lock_title_view_binder, parent, false);
        return new LockTitleViewHolder(viewDataBinding.getRoot());
    }

    @Override
    protected void onBindViewHolder(@NonNull LockTitleViewHolder itemViewHolder, @NonNull TitleItemEntity entity) {
        TitleTipsBinding binding = DataBindingUtil.getBinding(itemViewHolder.itemView);
        // A null or empty title keeps the text the view already shows.
        if(!TextUtils.isEmpty(entity.title)){
            binding.titleText.setText(entity.title);
        }
        // Tips are always set; a null value leaves the text empty.
        binding.tipsText.setText(entity.tips);
        // Focusable-in-touch-mode lets requestFocus succeed while the device is in touch mode, so
        // each bind moves focus to this row's tips.
        binding.tipsText.setFocusableInTouchMode(true);
        binding.tipsText.requestFocus(0);
    }

    /**
     * Plain holder; views are reached through the binding on itemView.
     */
    class LockTitleViewHolder extends RecyclerView.ViewHolder {
        public LockTitleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
