/*
 * Shows each goods attribute group as a title plus a single-choice row of tags, one per child
 * option. Each bind preselects the first child, stores it in the item as the chosen attribute, and
 * updates that choice whenever the selection changes. After a default or a changed choice is
 * applied, the shared LiveData receives true so observers can recompute.
 */
package com.lanlaria.mxpresso.ui.adapter;

import android.arch.lifecycle.MutableLiveData;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvishew.xlog.XLog;
import com.lanlaria.base.widget.flowlayout.FlowLayout;
import com.lanlaria.base.widget.flowlayout.TagAdapter;
import com.lanlaria.base.widget.flowlayout.TagFlowLayout;
import com.lanlaria.mxpresso.R;
import com.lanlaria.mxpresso.entity.AttrEntity;
import com.lanlaria.mxpresso.entity.GoodsAttrEntity;

import java.util.List;

public class AttrListAdapter extends BaseQuickAdapter<GoodsAttrEntity, BaseViewHolder> {

    private MutableLiveData<Boolean> selectionLiveData;

    public AttrListAdapter(List<GoodsAttrEntity> list, MutableLiveData<Boolean> selectionLiveData) {
        super(R.layout.mxpresso_adapter_goods_attr_list, list);
        this.selectionLiveData = selectionLiveData;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsAttrEntity item) {
        helper.setText(R.id.tvGoodsTitle, item.getAttr_name());
        // A group without children keeps only its title; no tag adapter, default selection or
        // notification is set up for it.
        if (item.getChildren().isEmpty()) {
            return;
        }
        TagFlowLayout flowLayout = helper.getView(R.id.flowLayout);
        LayoutInflater mInflater = LayoutInflater.from(helper.itemView.getContext());
        flowLayout.setAdapter(new TagAdapter<AttrEntity>(item.getChildren()) {

            @Override
            public View getView(FlowLayout parent, int position, AttrEntity attrEntity) {
                TextView tv = (TextView) mInflater.inflate(R.layout.mxpresso_tag_view,
                        flowLayout, false);
                tv.setText(attrEntity.getName());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                TextView tag = ((TextView) view);
                // Selected tags use theme_black and deselected ones use white_select, so the
                // colour alone shows the current choice.
                tag.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.theme_black));
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                TextView tag = ((TextView) view);
                tag.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.white_select));
            }
        });
        // Preselecting index 0 and storing child 0 keeps the view and goods_attr in agreement from
        // the first bind.
        flowLayout.getAdapter().setSelectedList(new int[]{0});
        item.setGoods_attr(new AttrEntity(item.getChildren().get(0).getId(), item.getChildren().get(0).getName()));
        flowLayout.setOnSelectListener(selectPosSet -> {
            // An emptied selection is forced back to index 0, and attr_id and attr_name then keep
            // the child 0 values set just below.
            if (selectPosSet.isEmpty()) {
                flowLayout.getAdapter().setSelectedList(new int[]{0});
            }
            int attr_id = item.getChildren().get(0).getId();
            String attr_name = item.getChildren().get(0).getName();
            // Should the set hold several positions, the last one visited wins; with one position,
            // that child becomes the choice.
            for (int selectPos : selectPosSet) {
                attr_id = item.getChildren().get(selectPos).getId();
                attr_name = item.getChildren().get(selectPos).getName();
                XLog.d(">>>>>>>>attr_id=" + attr_id + ">>>>>name=" + attr_name);
            }
            item.setGoods_attr(new AttrEntity(attr_id, attr_name));
            if (selectionLiveData != null) {
                // postValue may be called from any thread; quick successive posts can reach
                // observers as a single update.
                selectionLiveData.postValue(true);
            }
        });

        // Posts once per bind so observers also see the default first-child choice.
        if (selectionLiveData != null) {
            selectionLiveData.postValue(true);
        }
    }
}
