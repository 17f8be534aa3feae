/*
 * Shows one enterprise service category in a MultiType list: a title and a horizontally scrolling
 * nested list of its entries. Tapping an entry opens its detail screen by id. onCreateViewHolder
 * inflates a data-binding layout and onBindViewHolder gets that binding back from the item view,
 * so both must use the same binding type.
 */
package com.lanlaria.android.lanlaria.ItemViewBinder;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.databinding.ViewBinderEnterpriseBinding;
import com.lanlaria.android.lanlaria.entitys.EnterpriseServiceEntity;
import com.lanlaria.android.lanlaria.adapter.EnterpriseItemListAdapter;
import com.lanlaria.mxpresso.ui.activity.EnterpriseServiceDetailActivity;

import me.drakeet.multitype.ItemViewBinder;

public class EnterpriseViewBinder extends ItemViewBinder<EnterpriseServiceEntity, EnterpriseViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ViewBinderEnterpriseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(inflater.getContext())
                , R.layout.view_binder_enterprise, parent, false);
        return new ViewHolder(binding.getRoot());
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull EnterpriseServiceEntity entity) {
        // The binding is read back from the root view instead of being kept in the holder; this
        // only works because onCreateViewHolder inflated the root through DataBindingUtil.
        ViewBinderEnterpriseBinding binding = DataBindingUtil.getBinding(holder.itemView);

        binding.tvTitle.setText(entity.type_name);

        // A new layout manager and adapter are built on every bind, so a recycled row shows the
        // current entity's entries and not those of the row it last held.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                holder.itemView.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);


        EnterpriseItemListAdapter adapter = new EnterpriseItemListAdapter(entity.list);
        binding.rvEnterprise.setLayoutManager(linearLayoutManager);
        binding.rvEnterprise.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The position indexes entity.list, the same list given to the adapter, so a tap on
            // the third entry opens entity.list.get(2).id.
            EnterpriseServiceDetailActivity.Navigator.open(holder.itemView.getContext(), entity.list.get(position).id);

        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
