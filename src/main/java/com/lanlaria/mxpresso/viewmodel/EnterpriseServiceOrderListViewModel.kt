/*
 * Fetches one page of enterprise service orders and publishes the reply in orderList. Failures are
 * posted as a BaseEntity with code 201 and the message, so observers tell the outcomes apart by
 * the code rather than by a separate error channel.
 */
package com.lanlaria.mxpresso.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.mxpresso.api.ApiHelper
import com.lanlaria.mxpresso.entity.EnterpriseServiceOrderListVo

class EnterpriseServiceOrderListViewModel : BaseViewModel() {

    val orderList: MutableLiveData<BaseEntity<EnterpriseServiceOrderListVo>> = MutableLiveData()

    /**
     * page is forwarded unchanged; each call replaces the previous value in orderList.
     */
    fun loadOrderList(page: Int) {
        ApiHelper.service().fetchMemberStoreOrderServiceList(page)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : HttpObserver<BaseEntity<EnterpriseServiceOrderListVo>>() {
                    override fun onSuccess(baseEntity: BaseEntity<EnterpriseServiceOrderListVo>) {
                        orderList.postValue(baseEntity)
                    }

                    override fun onFailure(message: String) {
                        // Code 201 and the message are posted in place of a server reply.
                        orderList.postValue(BaseEntity(201, message))
                    }
                })
    }
}
