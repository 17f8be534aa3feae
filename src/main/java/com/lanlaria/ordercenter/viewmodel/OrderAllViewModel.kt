/*
 * Loads one page of orders for a given order category and status and publishes the outcome in
 * orderAllResult. fetchOrders picks the endpoint from orderType and subscribes through
 * RxSchedulers.toMain. Both outcomes are turned into a BaseEntity, so observers handle a single
 * type.
 */
package com.lanlaria.ordercenter.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.ordercenter.api.OrderApiHolder
import com.lanlaria.ordercenter.entity.OrderAllEntityVo
import com.lanlaria.ordercenter.entity.OrderAllStatus
import com.lanlaria.ordercenter.entity.OrderType

class OrderAllViewModel : BaseViewModel() {

    val orderAllResult = MutableLiveData<BaseEntity<OrderAllEntityVo>>()

    /**
     * 获取大订单列表
     */
    fun fetchOrders(orderType: OrderType, orderAllStatus: OrderAllStatus, page: Int) {
        // MT, COFFEE, PRINT and MEETING each have their own endpoint, matched by comparing type
        // values; every other type falls through to fetchEsStoreOrderList.
        val result = if (orderType.type == OrderType.MT.type) OrderApiHolder.service.fetchMemberOrderList(
            page,
            orderAllStatus.type
        ) else if (orderType.type == OrderType.COFFEE.type) OrderApiHolder.service.fetchMemberStoreOrderList(
            page,
            orderAllStatus.type
        ) else if (orderType.type == OrderType.PRINT.type)OrderApiHolder.service.fetchBrocadeOrderList(
            page,
            orderAllStatus.type
        ) else if (orderType.type == OrderType.MEETING.type) OrderApiHolder.service.fetchMeetingOrderList(
            page,
            orderAllStatus.type
        ) else OrderApiHolder.service.fetchEsStoreOrderList(page, orderAllStatus.type)
        result.compose(RxSchedulers.toMain())
            .subscribe(object : HttpObserver<BaseEntity<OrderAllEntityVo>>() {
                override fun onSuccess(entity: BaseEntity<OrderAllEntityVo>?) {
                    // onSuccess accepts a nullable entity, so null can be posted here.
                    orderAllResult.postValue(entity)
                }
                override fun onFailure(message: String) {
                    // Failures carry only the message, built with the single-argument BaseEntity
                    // constructor.
                    orderAllResult.postValue(BaseEntity(message))
                }
            })
    }

}
