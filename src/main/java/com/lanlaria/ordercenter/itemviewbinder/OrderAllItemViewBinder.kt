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
import com.safframework.a.a_2
import com.sankuai.waimai.router.common.DefaultUriRequest

class OrderAllItemViewBinder : DataBindingViewBinder<OrderAllEntity,OrderAllItemBinding>(){
    override fun getLayoutId(): Int {
        return R.layout.order_item_view_binder
    }

    override fun bindBinding(holder: ViewHolder, binding: OrderAllItemBinding, t: OrderAllEntity) {
        binding.entity=t
        binding.executePendingBindings()
        val list=ArrayList<TextView>()
        list.add(binding.tvName1)
        list.add(binding.tvName2)
        list.add(binding.tvName3)
        list.add(binding.tvName4)

        // All four labels are hidden first so a recycled row keeps no text from an earlier order.
        hide(binding.tvName1)
        hide(binding.tvName2)
        hide(binding.tvName3)
        hide(binding.tvName4)

        // There are only four labels, so an itemList with more than four entries throws
        // IndexOutOfBoundsException.
        t.itemList.forEachIndexed { index, s ->
            show(list[index])
            list[index].text=s
        }
        // 按订单类型跳转到对应的详情页
        a_2.a(holder.itemView){
            when(t.myOrderType.type){
                OrderType.MT.type->DefaultUriRequest(holder.itemView.context,"/mtOrderDetail").a("order_code",t.order_code).h()
                OrderType.COFFEE.type->DefaultUriRequest(holder.itemView.context,"/orderDetail").a("order_code",t.order_code).h()
                // Print orders pass order_id under "orderId"; the other routes pass an order code
                // under "order_code".
                OrderType.PRINT.type->DefaultUriRequest(holder.itemView.context,"/printOrderDetail").a("orderId",t.order_id).h()
                // Meeting orders take their code from order_info, which may be null.
                OrderType.MEETING.type->DefaultUriRequest(holder.itemView.context,"/meetingOrderList").a("order_code",t.order_info?.order_code).h()
                else->DefaultUriRequest(holder.itemView.context,"/esOrderDetail").a("order_code",t.order_code).h()
            }
        }
    }
}
