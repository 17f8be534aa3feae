/*
 * Runs four independent account requests: code check, logout, WeChat bind and WeChat unbind. Each
 * result, success or failure, goes to its own LiveData on the main thread, so an observer of one
 * field never sees another request's result. Failure messages here are nullable, and a null
 * message is still wrapped into a BaseEntity.
 */
package com.lanlaria.android.lanlaria.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.ApiClient
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers

class SetViewModel : BaseViewModel() {
    val codeResult = MutableLiveData<BaseEntity<Any>>()
    val logoutResult = MutableLiveData<BaseEntity<Any>>()
    val bindResult = MutableLiveData<BaseEntity<Any>>()
    val unbindResult = MutableLiveData<BaseEntity<Any>>()

    /**
     * The code goes straight to ApiClient.checkCode without local validation, so an empty code is
     * still sent.
     */
    fun checkCode(code: String) {
        ApiClient.getInstance().checkCode(code)
            .compose(RxSchedulers.ioToMain())
            .subscribe(object : HttpObserver<BaseEntity<Any>>() {
                override fun onSuccess(baseEntity: BaseEntity<Any>) {
                    codeResult.setValue(baseEntity)
                }

                override fun onFailure(message: String?) {
                    codeResult.setValue(BaseEntity(message))
                }
            })

    }

    /**
     * Does no local cleanup itself; it only posts the answer to logoutResult.
     */
    fun logout() {
        ApiClient.getInstance().logout()
            .compose(RxSchedulers.ioToMain())
            .subscribe(object : HttpObserver<BaseEntity<Any>>() {
                override fun onSuccess(baseEntity: BaseEntity<Any>) {
                    logoutResult.setValue(baseEntity)
                }

                override fun onFailure(message: String?) {
                    logoutResult.setValue(BaseEntity(message))
                }
            })

    }

    /**
     * 绑定微信：用微信授权码绑定当前账号（与个人资料页同一接口 /wechat_bind_user_center）
     */
    fun bindWeChat(code: String) {
        // The authorization code is sent unchanged. bindResult receives either the server entity
        // or a wrapped failure message.
        ApiClient.getInstance().bindWeChat(code)
            .compose(RxSchedulers.ioToMain())
            .subscribe(object : HttpObserver<BaseEntity<Any>>() {
                override fun onSuccess(baseEntity: BaseEntity<Any>) {
                    bindResult.setValue(baseEntity)
                }

                override fun onFailure(message: String?) {
                    bindResult.setValue(BaseEntity(message))
                }
            })
    }

    /**
     * 解绑微信（与个人资料页同一接口 /wechat_un_bind）
     */
    fun unbindWeChat() {
        // Takes no argument. Its outcome, success or failure, lands in unbindResult.
        ApiClient.getInstance().unbindWeChat()
            .compose(RxSchedulers.ioToMain())
            .subscribe(object : HttpObserver<BaseEntity<Any>>() {
                override fun onSuccess(baseEntity: BaseEntity<Any>) {
                    unbindResult.setValue(baseEntity)
                }

                override fun onFailure(message: String?) {
                    unbindResult.setValue(BaseEntity(message))
                }
            })
    }
}
