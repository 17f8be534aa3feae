/*
 * Turns each MTSpaceEntity in a MultiType list into a RecyclerView row. onCreateViewHolder
 * inflates the row layout through data binding. onBindViewHolder fetches that binding back from
 * the row's root, sets the space and applies it at once. It then subscribes a throttled click
 * listener that opens the detail screen for the space's id.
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
import com.lanlaria.mixpacetime.databinding.SpaceItemBinding;
import com.lanlaria.mixpacetime.entity.MTSpaceEntity;
import com.lanlaria.mixpacetime.ui.activity.MTSpaceDetailActivity;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewBinder;

public class SpaceViewBinder extends ItemViewBinder<MTSpaceEntity, SpaceViewBinder.SpaceViewHolder> {
    private Fragment fragment;
    private RecyclerView recyclerView;

    public SpaceViewBinder(Fragment fragment, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    protected SpaceViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        // Inflating through DataBindingUtil attaches the binding to the root, which lets
        // getBinding find it in onBindViewHolder. attachToParent is false because RecyclerView
        // adds the row itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(layoutInflater.getContext()), R.layout.lanlaria_time_space_view_binder, parent, false);
        return new SpaceViewHolder(binding.getRoot());
    }

    @Override
    protected void onBindViewHolder(@NonNull SpaceViewHolder holder, @NonNull MTSpaceEntity space) {
        // The cast holds only if the inflated layout's generated binding class is
        // SpaceItemBinding.
        final SpaceItemBinding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.setSpace(space);
        // Applies the new space right away, so a recycled row does not show the previous item
        // until the next frame.
        binding.executePendingBindings();
        // throttleFirst lets the first click through and drops later ones for 400 ms. For example,
        // clicks at 0, 150 and 450 ms launch the detail screen at 0 and 450 ms.
        RxView.clicks(holder.itemView)
                .throttleFirst(400L, TimeUnit.MILLISECONDS)
                .subscribe(i -> {
                    // The lambda captures the space from this bind call, so the id launched is the
                    // one shown when the row was bound.
                    MTSpaceDetailActivity.Companion.launch(holder.itemView.getContext(), space.getId());
                });
    }


    class SpaceViewHolder extends RecyclerView.ViewHolder {
        public SpaceViewHolder(View itemView) {
            super(itemView);
        }
    }
}
