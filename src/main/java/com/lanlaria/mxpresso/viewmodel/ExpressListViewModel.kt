/*
 * Fetches one page of delivery log entries and publishes the reply in expressList. Success and
 * failure both arrive as a BaseEntity, which observers tell apart by its code.
 */
package com.lanlaria.mxpresso.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.mxpresso.api.ApiHelper
import com.lanlaria.mxpresso.entity.ExpressListEntityVo

class ExpressListViewModel : BaseViewModel() {

    val expressList: MutableLiveData<BaseEntity<ExpressListEntityVo>> = MutableLiveData()

    /**
     * page is passed through unchanged; every call starts a new request and the latest reply wins.
     */
    fun loadExpressList(page: Int) {
        ApiHelper
                .service().fetchDeliveryLogList(page)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : HttpObserver<BaseEntity<ExpressListEntityVo>>() {
                    override fun onSuccess(baseEntity: BaseEntity<ExpressListEntityVo>) {
                        expressList.postValue(baseEntity)
                    }

                    override fun onFailure(message: String) {
                        // On failure a BaseEntity with code 201 and the message stands in for the
                        // reply.
                        expressList.postValue(BaseEntity(201, message))
                    }
                })
    }
}
