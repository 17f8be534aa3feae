/*
 * Lists stores in the meeting-space row layout, showing the space name and address and marking the
 * store whose id matches the one passed in. The first row also shows the auto-location label.
 */
package com.lanlaria.mxpresso.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlaria.mxpresso.R;
import com.lanlaria.mxpresso.entity.StoreEntity;

import java.util.List;

public class StoreListAdapter extends BaseQuickAdapter<StoreEntity, BaseViewHolder> {
    private StoreEntity selectedStore;


    public StoreListAdapter(List<StoreEntity> list, StoreEntity selectedSpace) {
        super(R.layout.mxpresso_adapter_space_list, list);
        // The selected store is fixed at construction, so changing the choice requires a new
        // adapter.
        this.selectedStore = selectedSpace;
    }

    @Override
    protected void convert(BaseViewHolder holder, StoreEntity item) {
        holder.setText(R.id.tvTitle, item.getSpace_name());
        holder.setText(R.id.tvAddress, item.getAddress());
        // A null selection marks no row; TextUtils.equals compares the ids without failing on
        // null.
        if (selectedStore != null && TextUtils.equals(selectedStore.getId(), item.getId())) {
            holder.getView(R.id.ivSelect).setVisibility(View.VISIBLE);
        } else {
            // Hiding explicitly resets rows reused from a previously selected position.
            holder.getView(R.id.ivSelect).setVisibility(View.GONE);
        }
        // Only the row at position 0 shows tvAutoLocation.
        if (holder.getPosition() == 0) {
            holder.getView(R.id.tvAutoLocation).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tvAutoLocation).setVisibility(View.GONE);
        }

    }

}
