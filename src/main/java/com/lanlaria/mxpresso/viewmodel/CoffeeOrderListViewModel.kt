/*
 * Fetches one page of member store orders from the server and publishes the reply in orderList for
 * the screen to observe. Success and failure both end in a BaseEntity, so observers handle a
 * single type and tell the outcomes apart by its code.
 */
package com.lanlaria.mxpresso.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.mxpresso.api.ApiHelper
import com.lanlaria.mxpresso.entity.OrderDetailListEntityVo

class CoffeeOrderListViewModel : BaseViewModel() {

    val orderList: MutableLiveData<BaseEntity<OrderDetailListEntityVo>> = MutableLiveData()

    /**
     * Each call starts a new request for the given page.
     */
    fun loadOrderList(page: Int) {
        ApiHelper.service().fetchMemberStoreOrderList(page)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : HttpObserver<BaseEntity<OrderDetailListEntityVo>>() {
                    override fun onSuccess(baseEntity: BaseEntity<OrderDetailListEntityVo>) {
                        orderList.postValue(baseEntity)
                    }

                    override fun onFailure(message: String) {
                        // A failure is wrapped as a BaseEntity with code 201 and the error
                        // message.
                        orderList.postValue(BaseEntity(201, message))
                    }
                })
    }
}
