/*
 * Renders a scrolling marquee of advert strings from a WelfareAdvertEntity and lets the host pause
 * or resume it. bind builds a SimpleMF factory over entity.advertList, attaches it to the layout's
 * marquee view, starts flipping and keeps that view in the marqueeView field. setFlipping later
 * stops or restarts that same view.
 */
package com.lanlaria.android.lanlaria.binder;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gongwen.marqueen.SimpleMarqueeView;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.databinding.MarqueeBinding;
import com.lanlaria.android.lanlaria.entitys.WelfareAdvertEntity;

import me.drakeet.multitype.ItemViewBinder;

public class WelfareAdvertBinder extends ItemViewBinder {
    private static final String TAG = "com.lanlaria.android.lanlaria.b.ai";
    /**
     * Holds the marquee from the most recent bind. It is null until the first bind and replaced on
     * every rebind, so with several advert rows only the last bound one is controlled.
     */
    SimpleMarqueeView<String> marqueeView;

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object o) {
        // The casts assume registration for WelfareAdvertEntity and holders created by this
        // binder.
        bind((WelfareAdvertViewHolder) viewHolder, (WelfareAdvertEntity) o);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return inflateViewHolder(layoutInflater, viewGroup);
    }

    @NonNull
    protected WelfareAdvertViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(inflater.getContext()),
                R.layout.view_binder_welfare_advert, parent, false);

        return new WelfareAdvertViewHolder(binding.getRoot());
    }

    protected void bind(@NonNull WelfareAdvertViewHolder holder, @NonNull WelfareAdvertEntity entity) {
        final MarqueeBinding binding = DataBindingUtil.getBinding(holder.itemView);
        marqueeView = binding.marqueeView;
        // A new factory is built on each bind, so the marquee shows the current entity's list
        // rather than a recycled row's data.
        com.gongwen.marqueen.SimpleMF factory = new com.gongwen.marqueen.SimpleMF<>(holder.itemView.getContext());
        factory.setData(entity.advertList);
        marqueeView.setMarqueeFactory(factory);
        // Flipping starts as soon as the row is bound; callers pause it through setFlipping.
        marqueeView.startFlipping();
    }

    /**
     * isStop true stops the marquee and false restarts it. Before any bind the field is null and
     * the call does nothing.
     */
    public void setFlipping(boolean isStop) {
        if (marqueeView != null) {
            if (isStop) {
                marqueeView.stopFlipping();
            } else {
                marqueeView.startFlipping();
            }
        }
    }

    class WelfareAdvertViewHolder extends RecyclerView.ViewHolder {
        public WelfareAdvertViewHolder(View itemView) {
            super(itemView);
        }
    }
}
