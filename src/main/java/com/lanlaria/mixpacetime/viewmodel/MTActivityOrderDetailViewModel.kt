/*
 * Loads order details over HTTP and hands each outcome to observers through LiveData. Each load
 * method runs its request through the shared ApiServiceHolder service with the ioToMain
 * transformer. Its observer then writes either the server entity or a BaseEntity built from the
 * failure message into that method's own holder. Callers start a load and watch the matching
 * LiveData, so the two kinds of order never overwrite each other.
 */
package com.lanlaria.mixpacetime.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.mixpacetime.api.ApiServiceHolder
import com.lanlaria.mixpacetime.entity.MTCourseOrderEntity

class MTActivityOrderDetailViewModel : BaseViewModel() {

    /**
     * Filled only by loadOrderDetail from the activity order endpoint; holds a success entity or a
     * message-only failure entity.
     */
    val orderDetail = MutableLiveData<BaseEntity<MTCourseOrderEntity>>()

    /**
     * Filled only by loadCourseOrderDetail from the course order endpoint, with the same entity
     * type as orderDetail.
     */
    val courseOrderDetail = MutableLiveData<BaseEntity<MTCourseOrderEntity>>()

    val generalResult = MutableLiveData<BaseEntity<Any>>()

    fun loadOrderDetail(order_code: String) {
        ApiServiceHolder.getService().activityOrderDetail(order_code)
                .compose(RxSchedulers.ioToMain())
                .subscribe(object : HttpObserver<BaseEntity<MTCourseOrderEntity>>() {
                    override fun onSuccess(baseEntity: BaseEntity<MTCourseOrderEntity>) {
                        // Assigning value directly, rather than posting, depends on this callback
                        // running on the main thread, which is what the ioToMain transformer is
                        // applied for.
                        orderDetail.value = baseEntity
                    }

                    override fun onFailure(message: String) {
                        // A failure still emits a value, so observers get both outcomes from one
                        // stream and must check the entity itself.
                        orderDetail.value = BaseEntity(message)
                    }
                })
    }

    fun loadCourseOrderDetail(order_code: String) {
        ApiServiceHolder.getService().getCourseOrderDetail(order_code)
                .compose(RxSchedulers.ioToMain())
                .subscribe(object : HttpObserver<BaseEntity<MTCourseOrderEntity>>() {
                    override fun onSuccess(baseEntity: BaseEntity<MTCourseOrderEntity>) {
                        courseOrderDetail.value = baseEntity
                    }

                    override fun onFailure(message: String) {
                        courseOrderDetail.value = BaseEntity(message)
                    }
                })
    }

}
