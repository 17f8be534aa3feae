/*
 * Binds each SpaceEntity to an adapter_manager_list row, showing the space's name and English name
 * in one text view and the name of its manager in another.
 */
package com.lanlaria.android.lanlaria.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.entity.SpaceEntity;

public class CommunityManagerListAdapter extends BaseQuickAdapter<SpaceEntity, BaseViewHolder> {

    public CommunityManagerListAdapter() {
        super(R.layout.adapter_manager_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpaceEntity item) {
        // Name and English name are joined by one space, e.g. "A" and "B" give "A B".
        helper.setText(R.id.tvSpace, item.getName() + " " + item.getName_en());
        helper.setText(R.id.tvManager, item.getManager().getLanlaria_manager_name());
    }
}
