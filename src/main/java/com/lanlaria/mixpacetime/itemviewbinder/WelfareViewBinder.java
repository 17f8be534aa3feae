/*
 * Turns each MTWelfareEntity in a MultiType list into a RecyclerView row. onCreateViewHolder
 * inflates the row through data binding. onBindViewHolder retrieves that binding from the row's
 * root, sets the entity and applies it at once. It then subscribes a throttled click listener that
 * opens the welfare detail screen for the entity's id.
 */
package com.lanlaria.mixpacetime.itemviewbinder;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding2.view.RxView;
import com.lanlaria.mixpacetime.R;
import com.lanlaria.mixpacetime.databinding.WelfareItemBinding;
import com.lanlaria.mixpacetime.entity.MTWelfareEntity;
import com.lanlaria.mixpacetime.ui.activity.MTWelfareDetailActivity;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewBinder;

public class WelfareViewBinder extends ItemViewBinder<MTWelfareEntity, WelfareViewBinder.WelfareViewHolder> {
    private Fragment fragment;
    private RecyclerView recyclerView;

    public WelfareViewBinder(Fragment fragment, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    protected WelfareViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        // DataBindingUtil.inflate records the binding on the root, which onBindViewHolder relies
        // on. attachToParent is false because RecyclerView adds the row.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(layoutInflater.getContext()), R.layout.lanlaria_time_welfare_view_binder, parent, false);
        return new WelfareViewHolder(binding.getRoot());
    }

    @Override
    protected void onBindViewHolder(@NonNull WelfareViewHolder holder, @NonNull MTWelfareEntity welfare) {
        // The cast is valid only when the row layout's generated binding class is
        // WelfareItemBinding.
        final WelfareItemBinding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.setEntity(welfare);
        // Flushes the binding immediately, so a recycled row shows the new entity instead of the
        // old one for a frame.
        binding.executePendingBindings();
        // throttleFirst passes the first click and drops the rest for 400 ms. For example, clicks
        // at 0, 300 and 500 ms open the detail screen twice, at 0 and 500 ms.
        RxView.clicks(holder.itemView)
                .throttleFirst(400L, TimeUnit.MILLISECONDS)
                .subscribe(i -> {
                    // The welfare captured here is the one from this bind call, so its id decides
                    // which detail screen opens.
                    MTWelfareDetailActivity.Companion.openWelfareDetail(holder.itemView.getContext(), welfare.getId());
                });
    }

    class WelfareViewHolder extends RecyclerView.ViewHolder {

        public WelfareViewHolder(View itemView) {
            super(itemView);
        }
    }
}
