/*
 * Renders a meeting-room order as a list row: room image and names from officeInfo, and date range
 * and status from order_info, with a tap opening the order's detail screen. The holder is inflated
 * from view_binder_order_list through data binding, and bindOrder fills it from an
 * OrderListEntityVo. The two parts are handled separately, so a missing officeInfo or order_info
 * leaves only that part's views untouched.
 */
package com.lanlaria.android.lanlaria.binder;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.lanlaria.android.lanlaria.databinding.RoomOrderItemBinding;
import com.lanlaria.android.lanlaria.entity.OrderListEntityVo;
import com.lanlaria.meetingcenter.ui.activity.MeetingOrderDetailActivity;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewBinder;

public class OrderListBinder extends ItemViewBinder<OrderListEntityVo, OrderListBinder.OrderViewHolder> {
    @Override
    protected void onBindViewHolder(@NonNull OrderViewHolder holder, @NonNull OrderListEntityVo vo) {
        bindOrder(holder, vo);
    }

    @NonNull
    @Override
    protected OrderViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateHolder(inflater, parent);
    }

    @NonNull
    protected OrderViewHolder inflateHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(inflater.getContext()), R.layout.view_binder_order_list, parent, false);
        return new OrderViewHolder(binding.getRoot());
    }

    protected void bindOrder(@NonNull OrderViewHolder holder, @NonNull OrderListEntityVo vo) {
        // Relies on the layout producing a RoomOrderItemBinding.
        RoomOrderItemBinding binding = DataBindingUtil.getBinding(holder.itemView);
        if (vo != null && vo.officeInfo != null) {
            // TextUtils.isEmpty is true for both null and "", so Glide loads only a non-empty URL,
            // using the app-wide LanlariaApplication.imageOptions.
            if (!TextUtils.isEmpty(vo.officeInfo.office_img)) {
                Glide.with(holder.itemView.getContext()).load(vo.officeInfo.office_img).apply(LanlariaApplication.imageOptions).into(binding.ivPic);
            }
            binding.tvRoomName.setText(vo.officeInfo.office_name);
            binding.tvSpaceName.setText(vo.officeInfo.office_space);
        }
        if (vo != null && vo.order_info != null) {
            // Joins date, start and end as "%s %s-%s"; for a date d, start 09:00 and end 10:30 the
            // view shows "d 09:00-10:30".
            binding.tvDate.setText(String.format("%s %s-%s", vo.order_info.getOrder_date(), vo.order_info.getOrder_start(), vo.order_info.getOrder_end()));
            binding.tvStatus.setText(vo.order_info.getStatus_desc());
            // Clicks are throttled to one per 500 ms; the detail screen gets the order code and
            // the literal "order_list".
            RxView.clicks(binding.clRoot).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(o -> MeetingOrderDetailActivity.Companion.openOrderList(holder.itemView.getContext(), vo.order_info.getOrder_code(), "order_list"));
        }
    }

    class OrderViewHolder extends RecyclerView.ViewHolder {
        public OrderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
