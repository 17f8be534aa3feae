/*
 * Fetches the detail of one enterprise service by its numeric id and publishes the reply in
 * enterpriseDetail. Errors are posted too, as a BaseEntity with code 201 and the message, so
 * observers only watch one LiveData.
 */
package com.lanlaria.mxpresso.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.mxpresso.api.ApiHelper
import com.lanlaria.mxpresso.entity.EnterpriseEntity

class EnterpriseServiceDetailViewModel : BaseViewModel() {
    val enterpriseDetail: MutableLiveData<BaseEntity<EnterpriseEntity>> = MutableLiveData()

    /**
     * Each call issues a fresh request; a later reply replaces the earlier value in
     * enterpriseDetail.
     */
    fun loadEnterpriseDetail(id: Int) {
        ApiHelper
                .service()
                .fetchEnterpriseServiceDetail(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : HttpObserver<BaseEntity<EnterpriseEntity>>() {
                    override fun onSuccess(baseEntity: BaseEntity<EnterpriseEntity>) {
                        enterpriseDetail.postValue(baseEntity)
                    }

                    override fun onFailure(message: String) {
                        // Code 201 together with the error message takes the place of a server
                        // reply.
                        enterpriseDetail.postValue(BaseEntity(201, message))
                    }
                })
    }
}
