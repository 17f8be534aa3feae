/*
 * Renders a user header row: the photo at entity.photoUrl loaded into ivHead, and a confirm
 * button. Clicking the button posts a CameraEvent EventMessage on the default EventBus. The binder
 * does nothing with the camera itself; whichever subscriber is registered on that bus reacts to
 * the event.
 */
package com.lanlaria.android.lanlaria.binder;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.databinding.ConfirmDialogBinding2;
import com.lanlaria.android.lanlaria.entity.UserHeaderEntity;
import com.lanlaria.eventbus.EventMessage;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;

public class UserHeaderBinder extends ItemViewBinder {

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object o) {
        // The casts assume registration for UserHeaderEntity and holders created by this binder.
        bind((UserHeaderViewHolder) viewHolder, (UserHeaderEntity) o);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return inflateViewHolder(layoutInflater, viewGroup);
    }

    @NonNull
    protected UserHeaderViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflating through DataBindingUtil attaches the binding that bind later looks up with
        // getBinding.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(inflater.getContext()),
                R.layout.view_binder_user_header_item, parent, false);

        return new UserHeaderViewHolder(binding.getRoot());
    }

    protected void bind(@NonNull final UserHeaderViewHolder holder, @NonNull final UserHeaderEntity entity) {
        // The generated binding for this layout is assumed to be ConfirmDialogBinding2.
        final ConfirmDialogBinding2 binding = DataBindingUtil.getBinding(holder.itemView);
        // Unlike the other image loads here, no shared image options are applied, so Glide's
        // defaults govern placeholders and transforms.
        Glide.with(holder.itemView.getContext()).load(entity.photoUrl).into(binding.ivHead);

        // Only the first click per 400 ms is posted. If no subscriber is registered for
        // EventMessage, the event reaches no handler.
        RxView.clicks(binding.btnConfirm).throttleFirst(400, TimeUnit.MILLISECONDS).subscribe(o -> {
            EventBus.getDefault().post(new EventMessage(EventMessage.EventType.CameraEvent));
        });
    }


    class UserHeaderViewHolder extends RecyclerView.ViewHolder {
        public UserHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
