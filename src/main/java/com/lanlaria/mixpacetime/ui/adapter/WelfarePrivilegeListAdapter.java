/*
 * Binds a list of PrivilegeEntity to rows of the lanlaria_time_welfare_privilege_list_item layout.
 * BaseQuickAdapter inflates each row and calls convert for each bound position, which loads the
 * item's image into iv_icon with Glide and sets its text in tv_name.
 */
package com.lanlaria.mixpacetime.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlaria.mixpacetime.R;
import com.lanlaria.mixpacetime.entity.PrivilegeEntity;

import java.util.List;

public class WelfarePrivilegeListAdapter extends BaseQuickAdapter<PrivilegeEntity, BaseViewHolder> {
    /**
     * The list becomes the adapter's backing data, so changes to it show after the adapter is
     * notified.
     */
    public WelfarePrivilegeListAdapter(List<PrivilegeEntity> data) {
        super(R.layout.lanlaria_time_welfare_privilege_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrivilegeEntity item) {
        Glide.with(helper.itemView.getContext()).load(item.getImg()).into((ImageView) helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_name, item.getText());
    }
}
