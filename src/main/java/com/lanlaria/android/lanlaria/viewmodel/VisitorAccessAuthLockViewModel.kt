package com.lanlaria.android.lanlaria.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.VisitorInfoEntityVo
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.ApiClient
import com.lanlaria.http.rx.ApiObserver
import com.lanlaria.http.rx.RxSchedulers

/**
 * Loads visitor info and submits lock authorizations for that visitor.
 */
class VisitorAccessAuthLockViewModel : BaseViewModel() {
    val visitorInfo = MutableLiveData<BaseEntity<VisitorInfoEntityVo>>()
    val authResult = MutableLiveData<BaseEntity<Any>>()

    /**
     * A failure is passed on as BaseEntity(message) in visitorInfo.
     */
    fun loadVisitorInfo(id: String) {
        ApiClient.getApi().getVisitorInfo(id)
            .compose(RxSchedulers.ioMain())
            .subscribe(object : ApiObserver<BaseEntity<VisitorInfoEntityVo>>() {
                override fun onSuccess(baseEntity: BaseEntity<VisitorInfoEntityVo>) {
                    visitorInfo.a(baseEntity)
                }

                override fun onFailure(message: String) {
                    visitorInfo.a(BaseEntity(message))
                }
            })
    }

    /**
     * id, access_list and type go to authVisitorLocks unchanged; the result, or
     * BaseEntity(message) on failure, goes to authResult.
     */
    fun authorize(id: String, access_list: String, type: Int) {
        ApiClient.getApi().authVisitorLocks(id, access_list, type)
            .compose(RxSchedulers.ioMain())
            .subscribe(object : ApiObserver<BaseEntity<Any>>() {
                override fun onSuccess(baseEntity: BaseEntity<Any>) {
                    authResult.a(baseEntity)
                }

                override fun onFailure(message: String) {
                    authResult.a(BaseEntity(message))
                }
            })

    }
}
