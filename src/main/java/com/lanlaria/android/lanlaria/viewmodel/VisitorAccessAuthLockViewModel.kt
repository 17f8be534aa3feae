/*
 * Loads a visitor's info by id and submits which locks that visitor may access. Each result is
 * posted to its own LiveData on the main thread, and errors arrive in the same LiveData as a
 * BaseEntity wrapping the failure message.
 */
package com.lanlaria.android.lanlaria.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.VisitorInfoEntityVo
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.ApiClient
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers

class VisitorAccessAuthLockViewModel : BaseViewModel() {
    /**
     * Holds the latest visitor info. Calls for different ids overwrite it, so the last response to
     * arrive wins.
     */
    val visitorInfo = MutableLiveData<BaseEntity<VisitorInfoEntityVo>>()
    val authResult = MutableLiveData<BaseEntity<Any>>()

    fun loadVisitorInfo(id: String) {
        ApiClient.getInstance().getVisitorInfo(id)
            .compose(RxSchedulers.ioToMain())
            .subscribe(object : HttpObserver<BaseEntity<VisitorInfoEntityVo>>() {
                override fun onSuccess(baseEntity: BaseEntity<VisitorInfoEntityVo>) {
                    visitorInfo.setValue(baseEntity)
                }

                override fun onFailure(message: String) {
                    visitorInfo.setValue(BaseEntity(message))
                }
            })
    }

    /**
     * access_list (a single String) and type (an Int) are forwarded unchanged to authVisitorLocks
     * together with the visitor id; this method does not check their format.
     */
    fun authorize(id: String, access_list: String, type: Int) {
        ApiClient.getInstance().authVisitorLocks(id, access_list, type)
            .compose(RxSchedulers.ioToMain())
            .subscribe(object : HttpObserver<BaseEntity<Any>>() {
                override fun onSuccess(baseEntity: BaseEntity<Any>) {
                    authResult.setValue(baseEntity)
                }

                override fun onFailure(message: String) {
                    authResult.setValue(BaseEntity(message))
                }
            })

    }
}
