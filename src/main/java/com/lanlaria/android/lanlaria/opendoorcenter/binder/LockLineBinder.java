/*
 * Draws a fixed line row for each Integer item in a MultiTypeAdapter list, using the same layout
 * for every item.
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

import me.drakeet.multitype.ItemViewBinder;

public class LockLineBinder extends ItemViewBinder<Integer,LockLineBinder.LockLineViewHolder> {
    @NonNull
    @Override
    protected LockLineViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The parent is passed only for layout params; attachToParent is false so RecyclerView
        // adds the row itself.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(inflater.getContext()), R.layout.opendoor_lock_line_view_binder, parent, false);
        return new LockLineViewHolder(viewDataBinding.getRoot());
    }

    /**
     * Nothing depends on the Integer value, so binding leaves the row unchanged.
     */
    @Override
    protected void onBindViewHolder(@NonNull LockLineViewHolder itemViewHolder, @NonNull Integer entity) {
    }

    class LockLineViewHolder extends RecyclerView.ViewHolder {
        public LockLineViewHolder(View itemView) {
            super(itemView);
        }
    }
}
