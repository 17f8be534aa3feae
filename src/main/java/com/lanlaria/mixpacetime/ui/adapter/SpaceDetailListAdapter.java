/*
 * Binds a list of ExclusiveTypes to rows of the lanlaria_time_space_detail_list_item layout.
 * BaseQuickAdapter inflates each row and calls convert for each bound position, which loads the
 * item's image into iv_icon with Glide and puts its text in tv_name.
 */
package com.lanlaria.mixpacetime.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlaria.mixpacetime.R;
import com.lanlaria.mixpacetime.entity.ExclusiveTypes;

import java.util.List;

public class SpaceDetailListAdapter extends BaseQuickAdapter<ExclusiveTypes, BaseViewHolder> {

    /**
     * The list becomes the adapter's backing data, so changes to it show after the adapter is
     * notified.
     */
    public SpaceDetailListAdapter(List<ExclusiveTypes> data) {
        super(R.layout.lanlaria_time_space_detail_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExclusiveTypes item) {
        // The Glide request uses the row's context, and the image view is looked up and cast
        // inside the call.
        Glide.with(helper.itemView.getContext()).load(item.getImg()).into((ImageView) helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_name, item.getText());
    }
}
