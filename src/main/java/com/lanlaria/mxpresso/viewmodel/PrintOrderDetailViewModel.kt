/*
 * Loads one print order's detail by order id and runs a request on an order by its code, each
 * through ApiHelper with the shared Rx schedulers. Results go to two private LiveData exposed
 * through getter methods. A failure becomes a BaseEntity with code 201 and the message, so
 * observers see both outcomes on the same stream.
 */
package com.lanlaria.mxpresso.viewmodel

import android.arch.lifecycle.MutableLiveData

import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.mxpresso.api.ApiHelper
import com.lanlaria.mxpresso.entity.PrintOrderDetailListEntity

class PrintOrderDetailViewModel : BaseViewModel() {

    private val orderDetailLiveData: MutableLiveData<BaseEntity<PrintOrderDetailListEntity>> = MutableLiveData()

    private val printResultLiveData: MutableLiveData<BaseEntity<Any>> = MutableLiveData()


    fun printResultLiveData() = printResultLiveData

    fun orderDetailLiveData() = orderDetailLiveData

    fun loadOrderDetail(order_id: String) {
        ApiHelper.service()
                .fetchBrocadeOrderDetail(order_id)
                .compose(RxSchedulers.compose())
                .subscribe(object : HttpObserver<BaseEntity<PrintOrderDetailListEntity>>() {
                    // postValue accepts calls from any thread, and observers receive the value on
                    // the main thread.
                    override fun onFailure(message: String) {
                        orderDetailLiveData.postValue(BaseEntity(201, message))
                    }

                    override fun onSuccess(baseEntity: BaseEntity<PrintOrderDetailListEntity>) {
                        orderDetailLiveData.postValue(baseEntity)
                    }

                })
    }


    /**
     * Sends order_code through the service's cancelBrocadeOrder call and posts its response, or a
     * 201 failure entity, to printResultLiveData.
     */
    fun printOrderByCode(order_code: String) {
        ApiHelper.service().cancelBrocadeOrder(order_code)
                .compose(RxSchedulers.compose())
                .subscribe(object : HttpObserver<BaseEntity<Any>>() {
                    override fun onFailure(message: String) {
                        printResultLiveData.postValue(BaseEntity(201, message))
                    }

                    override fun onSuccess(baseEntity: BaseEntity<Any>) {
                        printResultLiveData.postValue(baseEntity)
                    }

                })
    }
}
