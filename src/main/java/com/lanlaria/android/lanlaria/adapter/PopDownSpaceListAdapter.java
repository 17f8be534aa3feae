/*
 * Lists spaces with their name, English name and address, drawing the row at selectedPosition in
 * theme_gold and every other row in white.
 */
package com.lanlaria.android.lanlaria.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.entity.SpaceEntity;

import java.util.List;

public class PopDownSpaceListAdapter extends BaseQuickAdapter<SpaceEntity, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted until setCurrentSelect is called.
     */
    private int selectedPosition;

    public PopDownSpaceListAdapter(List<SpaceEntity> data) {
        super(R.layout.adapter_pop_down_space_list, data);
    }

    public void setCurrentSelect(int position) {
        // Only the index is stored; rows take the new color when they are next bound, e.g. after
        // notifyDataSetChanged.
        selectedPosition = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpaceEntity item) {
        if (helper.getLayoutPosition() == selectedPosition) {
            helper.setTextColor(R.id.tvSpace, mContext.getResources().getColor(R.color.theme_gold));
        } else {
            helper.setTextColor(R.id.tvSpace, mContext.getResources().getColor(R.color.white));
        }
        helper.setText(R.id.tvSpace, item.getName() + " " + item.getName_en());
        helper.setText(R.id.tvAddress, item.getAddress());
    }
}
