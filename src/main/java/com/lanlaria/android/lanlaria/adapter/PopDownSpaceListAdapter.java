package com.lanlaria.android.lanlaria.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.entity.SpaceEntity;

public class PopDownSpaceListAdapter extends BaseQuickAdapter<SpaceEntity, BaseViewHolder> {

    private int selectedPosition;

    /**
     * Layout id 0 means the item layout must come from elsewhere before any row can be bound.
     */
    protected PopDownSpaceListAdapter() {
        super(0);

    }

    @Override
    protected void convert(BaseViewHolder helper, SpaceEntity item) {
        // Colour is set on every bind, both ways, because recycled rows keep their last colour.
        if (helper.getLayoutPosition() == selectedPosition) {
            helper.b(R.id.tvSpace, mContext.getResources().getColor(R.color.theme_gold));
        } else {
            helper.b(R.id.tvSpace, mContext.getResources().getColor(R.color.white));
        }
        helper.a(R.id.tvSpace, item.getName() + " " + item.getName_en());
        helper.a(R.id.tvAddress, item.getAddress());
    }
}
