/*
 * Shows industries in a BaseQuickAdapter list, with a title on each row and a check mark on the
 * row whose id equals the id given to the constructor.
 */
package com.lanlaria.teamcenter.itemviewbinder;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlaria.teamcenter.R;
import com.lanlaria.teamcenter.entity.IndustriesEntity;

import java.util.List;

public class HyListAdapter extends BaseQuickAdapter<IndustriesEntity, BaseViewHolder> {
    /**
     * This is fixed at construction and has no setter, so marking a different row means building a
     * new adapter.
     */
    private int selectedId;

    public HyListAdapter(List<IndustriesEntity> list, int selectedId) {
        super(R.layout.team_adapter_hy_list, list);
        this.selectedId = selectedId;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndustriesEntity item) {
        helper.setText(R.id.tvTitle, item.getName());
        if (selectedId == item.getId()) {
            helper.getView(R.id.ivSelect).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ivSelect).setVisibility(View.GONE);
        }
    }
}
