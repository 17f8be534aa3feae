/*
 * Supplies a multitype list row that shows a placeholder view with optional text.
 * onCreateViewHolder inflates the layout through data binding, and onBindViewHolder later
 * retrieves that binding from the row's root to set the text.
 */
package com.lanlaria.mxpresso.itemviewbinder;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlaria.mxpresso.R;
import com.lanlaria.mxpresso.databinding.LinearIconTextBinding;

import me.drakeet.multitype.ItemViewBinder;

public class EmptyViewItemBinder extends ItemViewBinder<String,
        EmptyViewItemBinder.EmptyViewHolder> {


    @Override
    @NonNull
    protected EmptyViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflating with DataBindingUtil attaches a binding to the root, which onBindViewHolder
        // fetches with getBinding; passing false lets RecyclerView attach the view itself.
        View view = DataBindingUtil.inflate(
                LayoutInflater.from(inflater.getContext()),
                R.layout.mxpresso_empty_view,
                parent,
                false)
                .getRoot();
        return new EmptyViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull EmptyViewHolder holder, @NonNull String text) {
        LinearIconTextBinding binding = DataBindingUtil.getBinding(holder.itemView);
        // Pending bindings are flushed first, so they cannot later overwrite the text set below.
        binding.executePendingBindings();
        // Null or empty text leaves whatever text the layout already shows.
        if (!TextUtils.isEmpty(text)) {
            binding.textView.setText(text);
        }
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
