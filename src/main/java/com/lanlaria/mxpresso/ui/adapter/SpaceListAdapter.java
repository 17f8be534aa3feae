/*
 * Lists meeting spaces by name and address, marking the one whose id matches the space passed in
 * at construction. The first row also shows the auto-location label.
 */
package com.lanlaria.mxpresso.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlaria.base.entity.MeetingSpaceEntity;
import com.lanlaria.mxpresso.R;

import java.util.List;

public class SpaceListAdapter extends BaseQuickAdapter<MeetingSpaceEntity, BaseViewHolder> {
    private MeetingSpaceEntity selectedSpace;


    public SpaceListAdapter(List<MeetingSpaceEntity> list, MeetingSpaceEntity selectedSpace) {
        super(R.layout.mxpresso_adapter_space_list, list);
        this.selectedSpace = selectedSpace;
    }

    @Override
    protected void convert(BaseViewHolder holder, MeetingSpaceEntity item) {
        holder.setText(R.id.tvTitle, item.getName());
        holder.setText(R.id.tvAddress, item.getAddress());
        // TextUtils.equals handles null ids; with no selected space, no row gets the check mark.
        if (selectedSpace != null && TextUtils.equals(selectedSpace.getId(), item.getId())) {
            // Both branches set visibility explicitly because recycled rows keep whatever
            // visibility they had last.
            holder.getView(R.id.ivSelect).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.ivSelect).setVisibility(View.GONE);
        }
        // Position 0 alone shows tvAutoLocation; every later row hides it.
        if (holder.getPosition() == 0) {
            holder.getView(R.id.tvAutoLocation).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tvAutoLocation).setVisibility(View.GONE);
        }

    }

}
