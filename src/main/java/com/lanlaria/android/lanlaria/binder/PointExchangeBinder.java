/*
 * Renders a row holding a horizontal nested list of exchange items, plus a link to the exchange
 * record screen. On every bind it builds a fresh horizontal LinearLayoutManager and
 * PointListAdapter over entity.list. A throttled click on tvPointExchange starts
 * ProductExchangeRecordActivity.
 */
package com.lanlaria.android.lanlaria.binder;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding2.view.RxView;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.databinding.PointExchangeBinding;
import com.lanlaria.android.lanlaria.activity.ProductExchangeRecordActivity;
import com.lanlaria.android.lanlaria.adapter.PointListAdapter;
import com.lanlaria.android.lanlaria.entity.PointExchangeEntity;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewBinder;

public class PointExchangeBinder extends ItemViewBinder {
    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object o) {
        // The casts assume this binder is registered for PointExchangeEntity and receives only
        // holders it created.
        bind((PointExchangeViewHolder) viewHolder, (PointExchangeEntity) o);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return inflateViewHolder(layoutInflater, viewGroup);
    }

    @NonNull
    protected PointExchangeViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // DataBindingUtil inflation attaches the PointExchangeBinding to the root, so bind can
        // look it up from the item view.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(inflater.getContext()),
                R.layout.view_binder_point_exchange, parent, false);

        return new PointExchangeViewHolder(binding.getRoot());
    }

    protected void bind(@NonNull final PointExchangeViewHolder holder, @NonNull final PointExchangeEntity entity) {
        final PointExchangeBinding binding = DataBindingUtil.getBinding(holder.itemView);

        // A new layout manager and adapter are created on each bind. A recycled row therefore
        // replaces the inner list it showed before rather than updating it.
        LinearLayoutManager manager = new LinearLayoutManager(holder.itemView.getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvList.setLayoutManager(manager);

        // entity.list is handed straight to the adapter; what an empty or null list shows is up to
        // PointListAdapter.
        PointListAdapter adapter = new PointListAdapter(entity.list);
        binding.rvList.setAdapter(adapter);

        // Clicks within 400 ms after an accepted click are dropped, so a quick double tap starts
        // the activity once.
        RxView.clicks(binding.tvPointExchange).throttleFirst(400, TimeUnit.MILLISECONDS).subscribe(it -> ProductExchangeRecordActivity.start(holder.itemView.getContext()));
    }


    class PointExchangeViewHolder extends RecyclerView.ViewHolder {
        public PointExchangeViewHolder(View itemView) {
            super(itemView);
        }
    }
}
