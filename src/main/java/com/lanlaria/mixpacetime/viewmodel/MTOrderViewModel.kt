/*
 * Fetches one order's details by its order code for the payment confirmation step and posts them
 * to orderLiveData.
 */
package com.lanlaria.mixpacetime.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.mixpacetime.api.ApiServiceHolder
import com.lanlaria.mixpacetime.entity.MTOrderListEntity

/**
 * 确认支付的订单接口
 */
class MTOrderViewModel : BaseViewModel() {
    val orderLiveData = MutableLiveData<BaseEntity<MTOrderListEntity>>()

    fun loadOrder(order_code: String) {
        ApiServiceHolder.getService().memberOrderDetail(order_code).compose(RxSchedulers.ioToMain())
            .subscribe(object : HttpObserver<BaseEntity<MTOrderListEntity>>() {

                override fun onFailure(message: String) {
                    // Failure is reported as code 201 plus the message, matching the order list's
                    // failure shape rather than the message-only constructor used elsewhere.
                    orderLiveData.postValue(BaseEntity(201, message))
                }

                override fun onSuccess(baseEntity: BaseEntity<MTOrderListEntity>) {
                    orderLiveData.postValue(baseEntity)
                }

            })
    }

}
