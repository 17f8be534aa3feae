/*
 * Draws a title-and-tips row for each AllLockTitleItemEntity in a MultiTypeAdapter list.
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
import com.lanlaria.android.lanlaria.opendoorcenter.databinding.AllLockTitleBinding;
import com.lanlaria.android.lanlaria.opendoorcenter.entity.AllLockTitleItemEntity;

import me.drakeet.multitype.ItemViewBinder;

public class AllLockTitleBinder extends ItemViewBinder<AllLockTitleItemEntity,AllLockTitleBinder.AllLockTitleViewHolder> {

    @NonNull
    @Override
    protected AllLockTitleViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflating through DataBindingUtil lets onBindViewHolder get the binding back from
        // itemView.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(inflater.getContext()), R.layout.opendoor_all_lock_title_view_binder, parent, false);
        return new AllLockTitleViewHolder(viewDataBinding.getRoot());
    }

    @Override
    protected void onBindViewHolder(@NonNull AllLockTitleViewHolder itemViewHolder, @NonNull AllLockTitleItemEntity entity) {
        AllLockTitleBinding binding = DataBindingUtil.getBinding(itemViewHolder.itemView);
        // A null or empty title leaves the title text as it already is, from the layout or from an
        // earlier item bound to this holder.
        if(!TextUtils.isEmpty(entity.title)){
            binding.titleText.setText(entity.title);
        }
        // Tips are always set, so a null tips value leaves the text empty.
        binding.tipsText.setText(entity.tips);
    }



    /**
     * Plain holder; all view access goes through the binding attached to itemView.
     */
    class AllLockTitleViewHolder extends RecyclerView.ViewHolder {
        public AllLockTitleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
