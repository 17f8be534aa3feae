/*
 * Turns a PointItem into one list cell. onCreateViewHolder inflates the cell, and each bind looks
 * up the name, cost and picture views again and fills them, with the cost followed by the points
 * suffix and the picture loaded through Glide. Each bind also subscribes a throttled tap that
 * opens the detail screen for that item's goods_id.
 */
package com.lanlaria.android.lanlaria.ItemViewBinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.activity.PointExchangeGoodDetailActivity;
import com.lanlaria.base.entity.PointItem;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewBinder;

/**
 * One goods cell of the points mall: picture, name and points cost; a tap opens the goods' detail.
 */
public class PointItemViewBinder extends ItemViewBinder<PointItem, PointItemViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new ViewHolder(inflater.inflate(R.layout.point_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull PointItem item) {
        ((TextView) holder.itemView.findViewById(R.id.tvName)).setText(item.name);
        ((TextView) holder.itemView.findViewById(R.id.tvPoint)).setText(item.cost + "积分");
        Glide.with(holder.itemView.getContext()).load(item.img_url).into((ImageView) holder.itemView.findViewById(R.id.ivPic));
        // throttleFirst lets only the first tap in each 400 ms window through, so a quick double
        // tap opens the detail screen once.
        RxView.clicks(holder.itemView)
                .throttleFirst(400L, TimeUnit.MILLISECONDS)
                .subscribe(o -> PointExchangeGoodDetailActivity.Companion.launch(holder.itemView.getContext(), item.goods_id));
    }

    /**
     * Holds no view references; the binder finds the views on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
