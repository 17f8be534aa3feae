/*
 * Binds one order row in a list and routes taps to a detail screen. Each bind applies the
 * OrderAllEntity to the data-binding layout and shows up to four name labels from itemList. A
 * click opens a route chosen by the order's type, passing either the order code or the order id.
 */
package com.lanlaria.ordercenter.itemviewbinder

import android.widget.TextView
import com.lanlaria.base.extensions.hide
import com.lanlaria.base.extensions.show
import com.lanlaria.base.viewBinder.DataBindingViewBinder
import com.lanlaria.base.viewBinder.ViewHolder
import com.lanlaria.ordercenter.R
import com.lanlaria.ordercenter.binding.OrderAllItemBinding
import com.lanlaria.ordercenter.entity.OrderAllEntity
import com.lanlaria.ordercenter.entity.OrderType
import com.safframework.ext.click
import com.sankuai.waimai.router.common.DefaultUriRequest

class OrderAllItemViewBinder : DataBindingViewBinder<OrderAllEntity,OrderAllItemBinding>(){
    override fun getLayoutId(): Int {
        return R.layout.order_item_view_binder
    }

    override fun bindBinding(holder: ViewHolder, binding: OrderAllItemBinding, t: OrderAllEntity) {
        // Applies the entity right away instead of on the next frame, so a recycled row shows its
        // new data before it is drawn.
        binding.setEntity(t)
        binding.executePendingBindings()
        val list=ArrayList<TextView>()
        list.add(binding.name1Text)
        list.add(binding.name2Text)
        list.add(binding.name3Text)
        list.add(binding.name4Text)

        // Rows are recycled, so all four labels are hidden first. Otherwise labels from a row that
        // was bound earlier with more items would stay visible.
        binding.name1Text.hide()
        binding.name2Text.hide()
        binding.name3Text.hide()
        binding.name4Text.hide()

        // Entries fill the labels in order from name1Text. For example, two entries show name1Text
        // and name2Text and leave the other two hidden.
        t.itemList.forEachIndexed { index, s ->
            list[index].show()
            list[index].text=s
        }
        // 按订单类型跳转到对应的详情页
        holder.itemView.click {
            // Print orders pass order_id under the key orderId. Meeting orders pass the code from
            // the nested order_info, which is null when order_info is null. Any type not listed
            // opens /esOrderDetail.
            when(t.myOrderType.type){
                OrderType.MT.type->DefaultUriRequest(holder.itemView.context,"/mtOrderDetail").putExtra("order_code",t.order_code).start()
                OrderType.COFFEE.type->DefaultUriRequest(holder.itemView.context,"/orderDetail").putExtra("order_code",t.order_code).start()
                OrderType.PRINT.type->DefaultUriRequest(holder.itemView.context,"/printOrderDetail").putExtra("orderId",t.order_id).start()
                OrderType.MEETING.type->DefaultUriRequest(holder.itemView.context,"/meetingOrderList").putExtra("order_code",t.order_info?.order_code).start()
                else->DefaultUriRequest(holder.itemView.context,"/esOrderDetail").putExtra("order_code",t.order_code).start()
            }
        }
    }
}
