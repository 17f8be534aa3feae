/*
 * Fills each row of the location list with a meeting space's name and address, shows a check mark
 * on the row whose id matches the space given at construction, and shows an auto-location label on
 * the row at position 0 only.
 */
package com.lanlaria.meetingcenter.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlaria.base.entity.MeetingSpaceEntity;
import com.lanlaria.meetingcenter.R;

import java.util.List;

public class LocationListAdapter extends BaseQuickAdapter<MeetingSpaceEntity, BaseViewHolder> {

    /**
     * Fixed at construction; if it is null, no row shows the check mark.
     */
    private MeetingSpaceEntity selected;

    public LocationListAdapter(List<MeetingSpaceEntity> data, MeetingSpaceEntity selected) {
        super(R.layout.meeting_adapter_location_list, data);
        this.selected = selected;
    }

    // 当前选中的位置显示一个勾

    @Override
    protected void convert(BaseViewHolder helper, MeetingSpaceEntity item) {
        helper.setText(R.id.tvTitle, item.getName());
        helper.setText(R.id.tvAddress, item.getAddress());
        // TextUtils.equals treats two null ids as equal, so a selected space and an item that both
        // lack an id would still match.
        if (selected != null && TextUtils.equals(selected.getId(), item.getId())) {
            helper.getView(R.id.ivSelect).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ivSelect).setVisibility(View.GONE);
        }
        // 如果是第一位
        if (helper.getPosition() == 0) {
            helper.getView(R.id.tvAutoLocation).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tvAutoLocation).setVisibility(View.GONE);
        }
    }

}
