/*
 * Drives the payment screen with two independent requests. loadPayItems fetches the member goods
 * into payItemsLiveData. createOrder turns an item id into an order, posted to
 * createOrderLiveData. Each posts the server reply on success or a message-only BaseEntity on
 * failure. createOrder does not check the id against the loaded items.
 */
package com.lanlaria.mixpacetime.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.mixpacetime.api.ApiServiceHolder
import com.lanlaria.mixpacetime.entity.MTCreateOrderEntity
import com.lanlaria.mixpacetime.entity.MTPayItemEntityVO

/**
 * 支付
 */

class MTPayViewModel : BaseViewModel() {
    val payItemsLiveData = MutableLiveData<BaseEntity<MTPayItemEntityVO>>()
    val createOrderLiveData = MutableLiveData<BaseEntity<MTCreateOrderEntity>>()

    fun loadPayItems() {
        ApiServiceHolder.getService().memberGoodsList().compose(RxSchedulers.ioToMain())
            .subscribe(object : HttpObserver<BaseEntity<MTPayItemEntityVO>>() {
                override fun onSuccess(mtPayItemEntityVOBaseEntity: BaseEntity<MTPayItemEntityVO>) {
                    payItemsLiveData.postValue(mtPayItemEntityVOBaseEntity)
                }

                override fun onFailure(message: String) {
                    payItemsLiveData.postValue(BaseEntity(message))
                }
            })

    }

    /**
     * Every call sends a new order request, so repeated calls create repeated requests, each
     * posting its own result.
     */
    fun createOrder(itemId: Int) {
        ApiServiceHolder.getService().createMemberOrder(itemId).compose(RxSchedulers.ioToMain())
            .subscribe(object : HttpObserver<BaseEntity<MTCreateOrderEntity>>() {
                override fun onSuccess(mtCreateOrderEntityBaseEntity: BaseEntity<MTCreateOrderEntity>) {
                    createOrderLiveData.postValue(mtCreateOrderEntityBaseEntity)
                }

                override fun onFailure(message: String) {
                    createOrderLiveData.postValue(BaseEntity(message))
                }
            })
    }
}
