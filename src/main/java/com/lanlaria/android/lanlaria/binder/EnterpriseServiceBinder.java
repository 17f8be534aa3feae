/*
 * Binds a service-category row: a title plus a horizontally scrolling nested list of that
 * category's services, where tapping a service opens its detail screen by id. inflateHolder
 * inflates a data-bound layout so that bindService can fetch the generated binding from the
 * holder's root view. Each bind creates a new layout manager and adapter over item.list, so a
 * recycled row does not keep the previous category's services.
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

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.adapter.EnterpriseItemListAdapter;
import com.lanlaria.android.lanlaria.databinding.ViewBinderEnterpriseBinding;
import com.lanlaria.android.lanlaria.entitys.EnterpriseServiceEntity;
import com.lanlaria.mxpresso.ui.activity.EnterpriseServiceDetailActivity;

import me.drakeet.multitype.ItemViewBinder;

public class EnterpriseServiceBinder extends ItemViewBinder<EnterpriseServiceEntity, EnterpriseServiceBinder.EnterpriseServiceHolder> {

  @Override
  @NonNull
  protected EnterpriseServiceHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflateHolder(inflater, parent);
  }

  @NonNull
  protected EnterpriseServiceHolder inflateHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    LayoutInflater layoutInflater = LayoutInflater.from(inflater.getContext());
    ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_binder_enterprise, parent, false);
    return new EnterpriseServiceHolder(binding.getRoot());
  }

  @Override
  protected void onBindViewHolder(@NonNull EnterpriseServiceHolder holder, @NonNull EnterpriseServiceEntity item) {
    bindService(holder, item);
  }

  protected void bindService(@NonNull EnterpriseServiceHolder holder, @NonNull EnterpriseServiceEntity item) {
    ViewBinderEnterpriseBinding binding = DataBindingUtil.getBinding(holder.itemView);
    binding.tvTitle.setText(item.type_name);
    // A new LinearLayoutManager is created per bind, because a layout manager can be attached to
    // only one RecyclerView at a time.
    LinearLayoutManager layoutManager = new LinearLayoutManager(holder.itemView.getContext());
    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    EnterpriseItemListAdapter adapter = new EnterpriseItemListAdapter(item.list);
    binding.rvEnterprise.setLayoutManager(layoutManager);
    binding.rvEnterprise.setAdapter(adapter);
    // The tapped position indexes item.list, the same list the adapter was built from, so rows and
    // entries line up. For example, tapping position 2 opens the detail for item.list.get(2).id.
    adapter.setOnItemClickListener((adapter1, view, position) -> {
        EnterpriseServiceDetailActivity.Navigator.open(holder.itemView.getContext(),item.list.get(position).id);
    });
  }

  class EnterpriseServiceHolder extends RecyclerView.ViewHolder {

    public EnterpriseServiceHolder(View itemView) {
      super(itemView);
    }
  }
}
