/*
 * Loads the detail of one store order by its order code and publishes it in orderDetail as a
 * BaseEntity. A failed request is still posted, as a BaseEntity carrying code 201 and the message,
 * so the screen always reads one type.
 */
package com.lanlaria.mxpresso.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.mxpresso.api.ApiHelper
import com.lanlaria.mxpresso.entity.OrderDetailEntity

class ConfirmOrderViewModel : BaseViewModel() {

    val orderDetail: MutableLiveData<BaseEntity<OrderDetailEntity>> = MutableLiveData()

    /**
     * Each call starts a new request; if calls overlap, orderDetail ends with whichever reply
     * arrives last.
     */
    fun loadOrderDetail(order_code: String) {
        ApiHelper.service().fetchStoreOrderDetail(order_code)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : HttpObserver<BaseEntity<OrderDetailEntity>>() {
                    override fun onSuccess(baseEntity: BaseEntity<OrderDetailEntity>) {
                        // postValue can be called from any thread and delivers the value to
                        // observers on the main thread.
                        orderDetail.postValue(baseEntity)
                    }

                    override fun onFailure(message: String) {
                        orderDetail.postValue(BaseEntity(201, message))
                    }
                })
    }
}
