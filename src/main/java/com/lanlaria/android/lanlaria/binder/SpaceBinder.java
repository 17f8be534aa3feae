/*
 * Renders one space entry: name, address and a picture loaded with Glide using the
 * application-wide image options. Tapping the row opens a web page in Html5Activity. The page is
 * the entity's own H5 link or, when that is empty, a URL built from the entity id by
 * DimenUtil.buildDefaultUrl.
 */
package com.lanlaria.android.lanlaria.binder;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.lanlaria.android.lanlaria.databinding.AdapterSpaceListBinding;
import com.lanlaria.android.lanlaria.entity.SpaceEntity;
import com.lanlaria.android.lanlaria.utils.DimenUtil;
import com.lanlaria.android.lanlaria.widget.webview.Html5Activity;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewBinder;

public class SpaceBinder extends ItemViewBinder {

    private static final String TAG = "com.lanlaria.android.lanlaria.b.ae";

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object o) {
        // The casts assume this binder is registered for SpaceEntity and receives holders from its
        // own onCreateViewHolder.
        bind((SpaceViewHolder) viewHolder, (SpaceEntity) o);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return inflateViewHolder(layoutInflater, viewGroup);
    }

    @NonNull
    protected SpaceViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // DataBindingUtil inflation attaches the binding so bind can fetch it from
        // holder.itemView.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(inflater.getContext()),
                R.layout.adapter_space_list, parent, false);

        return new SpaceViewHolder(binding.getRoot());
    }

    protected void bind(@NonNull final SpaceViewHolder holder, @NonNull final SpaceEntity entity) {
        // The generated binding for adapter_space_list is assumed to be AdapterSpaceListBinding.
        final AdapterSpaceListBinding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.spaceName.setText(entity.getName());
        binding.spaceAddress.setText(entity.getAddress());

        // Applies the shared LanlariaApplication.imageOptions, so placeholders and transforms
        // match the other image rows.
        Glide.with(holder.itemView.getContext()).load(entity.getLanlaria_img()).apply(LanlariaApplication.imageOptions).into(binding.picture);
        // The URL is resolved when the click arrives, not at bind time. Only the first click in
        // each 400 ms window passes.
        RxView.clicks(binding.rootLayout).throttleFirst(400, TimeUnit.MILLISECONDS).subscribe(it -> {
            String url = entity.getH5();
            // isEmpty is true for both null and "", so either case falls back to the id-based URL.
            if (TextUtils.isEmpty(url)) {
                url = DimenUtil.buildDefaultUrl(entity.getId());
            }
            Html5Activity.start(holder.itemView.getContext(), url);
        });
    }


    class SpaceViewHolder extends RecyclerView.ViewHolder {
        public SpaceViewHolder(View itemView) {
            super(itemView);
        }
    }
}
