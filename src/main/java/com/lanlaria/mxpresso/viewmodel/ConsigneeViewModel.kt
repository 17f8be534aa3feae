/*
 * Submits a new store order and publishes the server's reply in orderCreate for the screen to
 * observe. selectedStore and defaultStore are public MutableLiveData that this class never writes,
 * so their values come from whoever holds the view model.
 */
package com.lanlaria.mxpresso.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.mxpresso.api.ApiHelper
import com.lanlaria.mxpresso.entity.OrderCreateEntity
import com.lanlaria.mxpresso.entity.StoreEntity

class ConsigneeViewModel : BaseViewModel() {

    private val storeList: MutableLiveData<List<StoreEntity>> = MutableLiveData()
    val selectedStore: MutableLiveData<StoreEntity> = MutableLiveData()
    val defaultStore: MutableLiveData<StoreEntity> = MutableLiveData()

    val orderCreate: MutableLiveData<BaseEntity<OrderCreateEntity>> = MutableLiveData()

    /**
     * data is passed to createStoreOrder as given; this class neither builds nor checks it.
     */
    fun createOrder(data: String) {
        ApiHelper.service().createStoreOrder(data)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : HttpObserver<BaseEntity<OrderCreateEntity>>() {
                    override fun onSuccess(baseEntity: BaseEntity<OrderCreateEntity>) {
                        orderCreate.postValue(baseEntity)
                    }

                    override fun onFailure(message: String) {
                        // On failure, observers get a BaseEntity with code 201 and the error
                        // message instead of a server reply.
                        orderCreate.postValue(BaseEntity(201, message))
                    }
                })
    }
}
