/*
 * Renders plain String items as title rows in a MultiType list. The row is inflated through data
 * binding, and on bind the string is written directly into the binding's title view. No click
 * handling or pending-binding flush is involved, because no binding variable is set.
 */
package com.lanlaria.mixpacetime.itemviewbinder;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlaria.mixpacetime.R;
import com.lanlaria.mixpacetime.databinding.LineTitleItemBinding;

import me.drakeet.multitype.ItemViewBinder;

public class WelfareTitleViewBinder extends ItemViewBinder<String, WelfareTitleViewBinder.WelfareTitleViewHolder> {
    @NonNull
    @Override
    protected WelfareTitleViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        // Inflating through DataBindingUtil stores the binding on the root so getBinding can
        // retrieve it on bind. attachToParent is false because RecyclerView attaches rows itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(layoutInflater.getContext()), R.layout.lanlaria_time_welfare_title_view_binder, parent, false);
        return new WelfareTitleViewHolder(binding.getRoot());
    }

    @Override
    protected void onBindViewHolder(@NonNull WelfareTitleViewHolder holder, @NonNull String title) {
        // The cast assumes the inflated layout generates LineTitleItemBinding.
        final LineTitleItemBinding binding = DataBindingUtil.getBinding(holder.itemView);
        // Calling setText on the view skips binding expressions, so the text shows immediately
        // without executePendingBindings.
        binding.title.setText(title);
    }


    class WelfareTitleViewHolder extends RecyclerView.ViewHolder {
        public WelfareTitleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
