package com.lanlaria.android.lanlaria.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.ApiClient
import com.lanlaria.http.rx.ApiObserver
import com.lanlaria.http.rx.RxSchedulers

/**
 * Exposes the code check and logout results as separate LiveData streams.
 */
class SetViewModel : BaseViewModel() {
    val codeResult = MutableLiveData<BaseEntity<Any>>()
    val logoutResult = MutableLiveData<BaseEntity<Any>>()

    /**
     * The code is sent unchanged; a failure is posted as BaseEntity(message) to codeResult.
     */
    fun checkCode(code: String) {
        ApiClient.getApi().checkCode(code)
            .compose(RxSchedulers.ioMain())
            .subscribe(object : ApiObserver<BaseEntity<Any>>() {
                override fun onSuccess(baseEntity: BaseEntity<Any>) {
                    codeResult.a(baseEntity)
                }

                override fun onFailure(message: String) {
                    codeResult.a(BaseEntity(message))
                }
            })

    }

    /**
     * Observers of logoutResult get either the server response or BaseEntity(message) on failure.
     */
    fun logout() {
        ApiClient.getApi().logout()
            .compose(RxSchedulers.ioMain())
            .subscribe(object : ApiObserver<BaseEntity<Any>>() {
                override fun onSuccess(baseEntity: BaseEntity<Any>) {
                    logoutResult.a(baseEntity)
                }

                override fun onFailure(message: String) {
                    logoutResult.a(BaseEntity(message))
                }
            })

    }
}
