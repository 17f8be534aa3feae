/*
 * Draws a vertical time line in which two rows share each label value: even positions show a short
 * tick and the label, odd positions show a long tick and no text. The row background marks chosen
 * and selected slots from each RoomTimeEntity's flags.
 */
package com.lanlaria.android.lanlaria.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.entity.RoomTimeEntity;

import java.util.List;

public class TimeLineListAdapter extends BaseQuickAdapter<RoomTimeEntity, BaseViewHolder> {

    public TimeLineListAdapter(List<RoomTimeEntity> data) {
        super(R.layout.adapter_time_line, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomTimeEntity item) {
        View short_line = helper.getView(R.id.viewShort);
        View long_line = helper.getView(R.id.viewLong);
        View line_split = helper.getView(R.id.viewFirst);
        // 标示上边分割线
        if (helper.getLayoutPosition() == 0) {
            // Both branches set visibility because recycled rows keep the state of their previous
            // position.
            line_split.setVisibility(View.VISIBLE);
        } else {
            line_split.setVisibility(View.GONE);
        }


        // 标示显示的时间
        if ((helper.getLayoutPosition() + 1) % 2 != 0) {
            long_line.setVisibility(View.GONE);
            short_line.setVisibility(View.VISIBLE);
            // Position 0 shows label 0, position 1 is blank, and position 4 shows label 2.
            helper.setText(R.id.tvTime, mContext.getString(R.string.adapter_hour, helper.getLayoutPosition() / 2));
        } else {
            short_line.setVisibility(View.GONE);
            long_line.setVisibility(View.VISIBLE);
            helper.setText(R.id.tvTime, "");
        }

        // isChoose wins over isSelect, and a row with neither flag is reset to transparent.
        if (item.isChoose) {
            helper.setBackgroundColor(R.id.viewContent, mContext.getResources().getColor(R.color.room_gold_choose));
        } else if (item.isSelect) {
            helper.setBackgroundColor(R.id.viewContent, mContext.getResources().getColor(R.color.theme_rec_gold));
        } else {
            helper.setBackgroundColor(R.id.viewContent, mContext.getResources().getColor(R.color.transparent));
        }
    }
}
