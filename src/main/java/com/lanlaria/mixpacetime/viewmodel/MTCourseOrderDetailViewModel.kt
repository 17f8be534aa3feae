/*
 * Serves an order detail screen. It loads one course order by its code into courseOrderResult and
 * deletes an order by its code, reporting through deleteOrderResult. Each request posts either the
 * server's entity or a failure entity built from the error message alone, so observers handle both
 * outcomes through the same LiveData.
 */
package com.lanlaria.mixpacetime.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.mixpacetime.api.ApiServiceHolder
import com.lanlaria.mixpacetime.entity.MTCourseOrderEntity

class MTCourseOrderDetailViewModel : BaseViewModel() {
    val courseOrderResult = MutableLiveData<BaseEntity<MTCourseOrderEntity>>()
    val deleteOrderResult = MutableLiveData<BaseEntity<MTCourseOrderEntity>>()
    val cancelOrderResult = MutableLiveData<BaseEntity<Any>>()

    fun loadCourseOrder(order_code: String) {
        ApiServiceHolder.getService().getCourseOrderDetail(order_code).compose(RxSchedulers.applySchedulers())
            .subscribe(object : HttpObserver<BaseEntity<MTCourseOrderEntity>>() {
                override fun onSuccess(baseEntity: BaseEntity<MTCourseOrderEntity>) =
                    courseOrderResult.postValue(baseEntity)

                // The failure entity holds only the message, with no order data, so observers must
                // check it before reading fields.
                override fun onFailure(message: String) =
                    courseOrderResult.postValue(BaseEntity(message))
            })
    }

    /**
     * The delete response is typed as an order entity. Its result goes to its own LiveData, so it
     * never overwrites the loaded order in courseOrderResult.
     */
    fun deleteCourseOrder(order_code: String) {
        ApiServiceHolder.getService().deleteCourseOrder(order_code).compose(RxSchedulers.applySchedulers())
            .subscribe(object : HttpObserver<BaseEntity<MTCourseOrderEntity>>() {
                override fun onSuccess(baseEntity: BaseEntity<MTCourseOrderEntity>) =
                    deleteOrderResult.postValue(baseEntity)

                override fun onFailure(message: String) =
                    deleteOrderResult.postValue(BaseEntity(message))
            })
    }
}
