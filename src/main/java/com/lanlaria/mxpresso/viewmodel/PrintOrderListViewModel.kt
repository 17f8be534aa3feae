/*
 * Fetches print orders for a position and QR code. It publishes the server's BaseEntity, or a 201
 * entity with the failure message, on a private LiveData read through orderListLiveData().
 */
package com.lanlaria.mxpresso.viewmodel

import android.arch.lifecycle.MutableLiveData

import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.mxpresso.api.ApiHelper
import com.lanlaria.mxpresso.entity.PrintOrderDetailListEntityVo

class PrintOrderListViewModel : BaseViewModel() {
    private val orderListLiveData: MutableLiveData<BaseEntity<PrintOrderDetailListEntityVo>> = MutableLiveData()

    fun orderListLiveData() = orderListLiveData

    /**
     * position is passed as the first argument of fetchBrocadeOrderList. qr_code is passed as
     * given, null included, whereas MxpressoViewModel's loaders replace null ids with empty
     * strings.
     */
    fun loadOrderList(position: Int, qr_code: String?) {
        ApiHelper.service()
                .fetchBrocadeOrderList(position, qr_code)
                .compose(RxSchedulers.compose())
                .subscribe(object : HttpObserver<BaseEntity<PrintOrderDetailListEntityVo>>() {
                    override fun onFailure(message: String) {
                        orderListLiveData.postValue(BaseEntity(201, message))
                    }

                    override fun onSuccess(baseEntity: BaseEntity<PrintOrderDetailListEntityVo>) {
                        orderListLiveData.postValue(baseEntity)
                    }
                })
    }
}
