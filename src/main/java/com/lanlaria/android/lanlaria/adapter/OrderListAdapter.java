/*
 * Binds each meeting room order to a row. The picture is loaded with Glide and the room and space
 * names are set. Start and end are parsed with the date_format_middle pattern to show a use date
 * and a start-to-end clock range, followed by the status text.
 */
package com.lanlaria.android.lanlaria.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.lanlaria.android.lanlaria.entity.OrderListEntity;
import com.lanlaria.android.lanlaria.utils.AppUtils;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;

public class OrderListAdapter extends BaseQuickAdapter<OrderListEntity, BaseViewHolder> {

    public OrderListAdapter() {
        super(R.layout.adapter_order_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListEntity item) {
        Glide.with(mContext).load(item.getImg()).apply(LanlariaApplication.imageOptions).into((ImageView) helper.getView(R.id.ivPic));
        helper.setText(R.id.tvRoomName, mContext.getString(R.string.adapter_meeting_room_name, item.getName()));
        helper.setText(R.id.tvSpaceName, item.getSpace_name());

        Calendar calendar = Calendar.getInstance();
        Date start = AppUtils.stringToDate(item.getStart_time(), mContext.getString(R.string.date_format_middle));

        calendar.setTime(start);
        int y = calendar.get(Calendar.YEAR);
        // Calendar months count from 0, so 1 is added for display.
        int m = calendar.get(Calendar.MONTH) + 1;
        int d = calendar.get(Calendar.DAY_OF_MONTH);


        helper.setText(R.id.tvDate, mContext.getString(R.string.order_use_year, y, m, d));

        Date end = AppUtils.stringToDate(item.getEnd_time(), mContext.getString(R.string.date_format_middle));

        // The one Calendar is reused: it is set to end for its hour and minute, then back to
        // start. The end's date is never shown, only its time.
        calendar.setTime(end);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        calendar.setTime(start);
        int hour_start = calendar.get(Calendar.HOUR_OF_DAY);
        int minute_start = calendar.get(Calendar.MINUTE);

        // Pads to at least two digits, so 9 becomes "09" and 30 stays "30".
        DecimalFormat df = new DecimalFormat("#00");

        helper.setText(R.id.tvTime, mContext.getString(R.string.order_use_time,
                df.format(hour_start), df.format(minute_start), df.format(hour), df.format(minute)));

        helper.setText(R.id.tvStatus, item.getStatus_desc());
    }
}
