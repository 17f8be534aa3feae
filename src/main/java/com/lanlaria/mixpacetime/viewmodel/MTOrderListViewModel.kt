/*
 * Requests one page of the member's orders and posts the result to orderListLiveData. On failure
 * it posts a BaseEntity with code 201 and the message, so observers can tell a failure apart by
 * its code.
 */
package com.lanlaria.mixpacetime.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.mixpacetime.api.ApiServiceHolder
import com.lanlaria.mixpacetime.entity.MTOrderListEntityVo

/**
 * 订单列表
 */

class MTOrderListViewModel : BaseViewModel() {
    val orderListLiveData = MutableLiveData<BaseEntity<MTOrderListEntityVo>>()

    fun loadOrderList(type: Int, page: Int) {
        ApiServiceHolder.getService().memberOrderList(page).compose(RxSchedulers.ioToMain())
            .subscribe(object : HttpObserver<BaseEntity<MTOrderListEntityVo>>() {
                // entity is declared nullable and is posted unchanged, so observers may receive
                // null.
                override fun onSuccess(entity: BaseEntity<MTOrderListEntityVo>?) {
                    orderListLiveData.postValue(entity)
                }

                override fun onFailure(message: String) {
                    orderListLiveData.postValue(BaseEntity(201,message))
                }
            })

    }
}
