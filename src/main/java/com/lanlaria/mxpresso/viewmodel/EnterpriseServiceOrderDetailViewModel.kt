/*
 * Loads the detail of one enterprise service order by its order code and publishes the reply in
 * orderDetail. Both outcomes are posted as a BaseEntity, so observers handle success and failure
 * through one LiveData.
 */
package com.lanlaria.mxpresso.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.mxpresso.api.ApiHelper
import com.lanlaria.mxpresso.entity.OrderDetailEntity

class EnterpriseServiceOrderDetailViewModel : BaseViewModel() {

    val orderDetail: MutableLiveData<BaseEntity<OrderDetailEntity>> = MutableLiveData()

    /**
     * order_code is sent as given; each call starts a new request.
     */
    fun loadOrderDetail(order_code: String) {
        ApiHelper.service().fetchEsStoreOrderDetail(order_code)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : HttpObserver<BaseEntity<OrderDetailEntity>>() {
                    override fun onSuccess(baseEntity: BaseEntity<OrderDetailEntity>) {
                        orderDetail.postValue(baseEntity)
                    }

                    override fun onFailure(message: String) {
                        // The message-only BaseEntity constructor is used here instead of the
                        // explicit code 201, so the code carried is whatever that constructor
                        // sets.
                        orderDetail.postValue(BaseEntity(message))
                    }
                })
    }
}
