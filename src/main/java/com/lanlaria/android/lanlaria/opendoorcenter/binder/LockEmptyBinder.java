/*
 * Draws a fixed empty-state row for String items in a MultiTypeAdapter list; the row's content
 * comes from the inflated layout, not from the item.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.binder;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlaria.android.lanlaria.opendoorcenter.R;
import com.lanlaria.android.lanlaria.opendoorcenter.databinding.IconTipsBinding;

import me.drakeet.multitype.ItemViewBinder;

public class LockEmptyBinder extends ItemViewBinder<String,LockEmptyBinder.LockEmptyViewHolder> {

    @NonNull
    @Override
    protected LockEmptyViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated through DataBindingUtil so a binding is attached to the row view, with
        // attachToParent false so RecyclerView adds it itself.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(inflater.getContext()), R.layout.opendoor_lock_empty_view_binder, parent, false);
        return new LockEmptyViewHolder(viewDataBinding.getRoot());
    }

    /**
     * The String value is not displayed; every such row looks the same.
     */
    @Override
    protected void onBindViewHolder(@NonNull LockEmptyViewHolder itemViewHolder, @NonNull String entity) {
        IconTipsBinding binding = DataBindingUtil.getBinding(itemViewHolder.itemView);
    }

    /**
     * Plain holder with no fields of its own.
     */
    class LockEmptyViewHolder extends RecyclerView.ViewHolder {
        public LockEmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
