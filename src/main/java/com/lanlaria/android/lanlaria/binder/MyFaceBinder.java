/*
 * Renders the user's profile row: a circular avatar and nickname taken from MyFaceEntity, with a
 * tap on the row opening MyInfoActivity. The holder is inflated from view_binder_my_face through
 * data binding, and bindFace fetches that binding back from itemView.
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
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding2.view.RxView;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.activity.MyInfoActivity;
import com.lanlaria.android.lanlaria.databinding.UserInfoItemBinding;
import com.lanlaria.android.lanlaria.entity.MyFaceEntity;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewBinder;

public class MyFaceBinder extends ItemViewBinder<MyFaceEntity, MyFaceBinder.MyFaceViewHolder> {
    @Override
    protected void onBindViewHolder(@NonNull MyFaceViewHolder holder, @NonNull MyFaceEntity entity) {
        bindFace(holder, entity);
    }

    @NonNull
    @Override
    protected MyFaceViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateHolder(inflater, parent);
    }

    @NonNull
    protected MyFaceViewHolder inflateHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(inflater.getContext()), R.layout.view_binder_my_face, parent, false);
        return new MyFaceViewHolder(binding.getRoot());
    }

    protected void bindFace(@NonNull MyFaceViewHolder holder,@NonNull MyFaceEntity entity) {
        // Relies on the layout producing a UserInfoItemBinding with ivHead, tvNickName and rlRoot.
        UserInfoItemBinding userInfoItemBinding = DataBindingUtil.getBinding(holder.itemView);

        // bitmapTransform(new CircleCrop()) makes Glide crop the loaded avatar to a circle before
        // it is set on ivHead.
        Glide.with(holder.itemView.getContext()).load(entity.avatorUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(userInfoItemBinding.ivHead);
        userInfoItemBinding.tvNickName.setText(entity.nickName);

        // throttleFirst passes the first tap and drops taps in the next 400 ms, so a double tap
        // starts MyInfoActivity once.
        RxView.clicks(userInfoItemBinding.rlRoot).throttleFirst(400L, TimeUnit.MILLISECONDS).subscribe(o -> {
            // Uses the row's own context, so the activity is started from whatever context hosts
            // the list.
            MyInfoActivity.start(holder.itemView.getContext());
        });
    }

    class MyFaceViewHolder extends RecyclerView.ViewHolder {
        public MyFaceViewHolder(View itemView) {
            super(itemView);
        }
    }
}
