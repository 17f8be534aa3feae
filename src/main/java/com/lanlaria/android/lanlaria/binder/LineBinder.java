/*
 * Renders each Integer item as a row from the fixed layout view_binder_line, inflated through data
 * binding; binding sets nothing on the view, so every such row looks the same whatever the value.
 */
package com.lanlaria.android.lanlaria.binder;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlaria.android.lanlaria.R;

import me.drakeet.multitype.ItemViewBinder;

public class LineBinder extends ItemViewBinder<Integer, LineBinder.LineViewHolder> {


    private static final String tag = "com.lanlaria.android.lanlaria.b.w";


    @Override
    protected void onBindViewHolder(@NonNull LineViewHolder holder, @NonNull Integer line) {
        bindLine(holder, line);
    }

    @Override
    @NonNull
    protected LineViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateHolder(inflater, parent);
    }

    @NonNull
    protected LineViewHolder inflateHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated through DataBindingUtil like the other binders, with attachToParent false since
        // RecyclerView adds the view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(inflater.getContext()), R.layout.view_binder_line, parent, false);
        return new LineViewHolder(binding.getRoot());
    }

    /**
     * Leaves the inflated view as it is; the value passed in has no effect on the row.
     */
    protected void bindLine(@NonNull LineViewHolder holder, @NonNull Integer line) {


    }

    class LineViewHolder extends RecyclerView.ViewHolder {
        public LineViewHolder(View itemView) {
            super(itemView);
        }
    }
}
