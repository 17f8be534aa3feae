/*
 * Fetches a meeting order's detail and sends a cancel request for an order through
 * OrderApiHolder.service, publishing each outcome to its own LiveData. Both calls follow the same
 * shape: the request is composed with RxSchedulers.toMain(), and the HttpObserver posts the
 * server's BaseEntity on success or a BaseEntity built from code 201 and the error message on
 * failure. Observers therefore read success and failure from one stream per call.
 */
package com.lanlaria.meetingcenter.viewmodel

import android.arch.lifecycle.MutableLiveData

import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.ordercenter.api.OrderApiHolder
import com.lanlaria.ordercenter.entity.MeetingOrderDetailEntity

class MeetingOrderDetailViewModel : BaseViewModel() {

    val orderDetail = MutableLiveData<BaseEntity<MeetingOrderDetailEntity>>()
    val operationResult = MutableLiveData<BaseEntity<Any?>>()

    fun loadOrderDetail(orderCode: String) {
        OrderApiHolder.service.fetchMeetingOrderDetail(orderCode)
            .compose(RxSchedulers.toMain())
            .subscribe(object : HttpObserver<BaseEntity<MeetingOrderDetailEntity>>() {
                override fun onSuccess(baseEntity: BaseEntity<MeetingOrderDetailEntity>) {
                    orderDetail.postValue(baseEntity)
                }

                override fun onFailure(message: String) {
                    orderDetail.postValue(BaseEntity(201, message))
                }
            })
    }

    /**
     * Sends the order code to cancelMeetingOrder, and the result lands in operationResult.
     */
    fun submitOrderAction(orderCode: String) {
        OrderApiHolder.service.cancelMeetingOrder(orderCode)
            .compose(RxSchedulers.toMain())
            .subscribe(object : HttpObserver<BaseEntity<Any?>>() {
                override fun onSuccess(baseEntity: BaseEntity<Any?>) {
                    operationResult.postValue(baseEntity)
                }

                override fun onFailure(message: String) {
                    operationResult.postValue(BaseEntity(201, message))
                }
            })
    }
}
