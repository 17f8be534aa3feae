/*
 * MultiType row binder for friend-list title rows: onCreateViewHolder inflates a data-bound layout
 * through inflateViewHolder, and onBindViewHolder casts the holder and item and hands them to
 * bindTitle. bindTitle reads the binding back from the row view, sets the entity, shows the
 * right-side text and arrow only when the entity has right text, and opens the team list when that
 * text is tapped.
 */
package com.lanlaria.friend;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding2.view.RxView;
import com.lanlaria.android.lanlaria.base.R;
import com.lanlaria.android.lanlaria.base.databinding.FriendTitleBinding;
import com.lanlaria.base.entity.FriendTitleEntity;
import com.sankuai.waimai.router.Router;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewBinder;

public class FriendTitleItemBinder extends ItemViewBinder {
    private final static String TAG = "com.lanlaria.d.a";

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // Both casts expect rows registered with this binder to carry a FriendTitleEntity; any
        // other item type throws ClassCastException.
        FriendTitleViewHolder viewHolder = (FriendTitleViewHolder) holder;
        FriendTitleEntity binderData = (FriendTitleEntity) item;
        bindTitle(viewHolder, binderData);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @NonNull
    protected FriendTitleViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        LayoutInflater inflater1 = LayoutInflater.from(inflater.getContext());
        ViewDataBinding binding = DataBindingUtil.inflate(inflater1, R.layout.view_binder_friend_title, parent, false);
        return new FriendTitleViewHolder(binding.getRoot());
    }

    protected void bindTitle(@NonNull FriendTitleViewHolder holder, @NonNull FriendTitleEntity item) {
        // Works only on views inflated through DataBindingUtil in inflateViewHolder, since
        // getBinding looks up the binding attached there.
        FriendTitleBinding binding = (FriendTitleBinding) DataBindingUtil.getBinding(holder.itemView);
        binding.setEntity(item);

        // Null or empty right text hides both views; GONE also frees their layout space.
        if (TextUtils.isEmpty(item.right)) {
            binding.ivArrows.setVisibility(View.GONE);
            binding.rightText.setVisibility(View.GONE);
        } else {
            binding.ivArrows.setVisibility(View.VISIBLE);
            binding.rightText.setVisibility(View.VISIBLE);
        }


        // throttleFirst passes the first tap and drops further taps for 600 ms, so a double tap
        // opens the page once.
        RxView.clicks(binding.rightText)
                .throttleFirst(600, TimeUnit.MILLISECONDS)
                .subscribe((Consumer<Object>) o -> Router.startUri(holder.itemView.getContext(), "/teamList"));
    }

    class FriendTitleViewHolder extends RecyclerView.ViewHolder {

        public FriendTitleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
