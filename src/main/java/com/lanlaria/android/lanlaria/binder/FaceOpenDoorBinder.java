/*
 * Binds the door-device section. When the entity's list has entries, it shows a vertical nested
 * RecyclerView of them; otherwise it hides the list and shows an empty-state text. inflateHolder
 * inflates a data-bound layout so that bindDoorList can fetch the generated binding from the
 * holder's root view.
 */
package com.lanlaria.android.lanlaria.binder;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.adapter.FaceOpenDoorAdapter;
import com.lanlaria.android.lanlaria.databinding.NoDoorListBinding;
import com.lanlaria.android.lanlaria.entity.FaceOpenDoorEntity;

import me.drakeet.multitype.ItemViewBinder;

/**
 * @description : 开门设备列表
 */
public class FaceOpenDoorBinder extends ItemViewBinder<FaceOpenDoorEntity, FaceOpenDoorBinder.FaceOpenDoorHolder> {

  @Override
  @NonNull
  protected FaceOpenDoorHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflateHolder(inflater, parent);
  }

  @NonNull
  protected FaceOpenDoorHolder inflateHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    LayoutInflater layoutInflater = LayoutInflater.from(inflater.getContext());
    ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_binder_face_open_door, parent, false);
    return new FaceOpenDoorHolder(binding.getRoot());
  }

  @Override
  protected void onBindViewHolder(@NonNull FaceOpenDoorHolder holder, @NonNull FaceOpenDoorEntity item) {
    bindDoorList(holder, item);
  }

  protected void bindDoorList(@NonNull FaceOpenDoorHolder holder, @NonNull FaceOpenDoorEntity item) {
    NoDoorListBinding binding = DataBindingUtil.getBinding(holder.itemView);
    // A null list and a list of size 0 both take the else branch, which shows emptyText only.
    if (item.list != null && item.list.size() > 0) {
      binding.recyclerView.setVisibility(View.VISIBLE);
      binding.emptyText.setVisibility(View.GONE);
      // The layout manager, animator and adapter are created anew on each bind that has data, so
      // the nested list reflects the current item.list rather than a recycled one.
      binding.recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
      binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
      binding.recyclerView.setAdapter(new FaceOpenDoorAdapter(item.list));
    } else {
      // This branch hides the list without detaching its adapter, so rows left over from a
      // recycled holder stay out of sight.
      binding.recyclerView.setVisibility(View.GONE);
      binding.emptyText.setVisibility(View.VISIBLE);
    }
  }

  class FaceOpenDoorHolder extends RecyclerView.ViewHolder {

    public FaceOpenDoorHolder(View itemView) {
      super(itemView);
    }
  }
}
