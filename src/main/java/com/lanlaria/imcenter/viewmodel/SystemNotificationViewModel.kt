/*
 * Loads one page of system messages through the shared API client and publishes it to
 * systemMessages, passing the page number through unchanged. Each call overwrites the previous
 * value, so observers must track which page they asked for. A failure posts a BaseEntity with code
 * 201 and the message.
 */
package com.lanlaria.imcenter.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.imcenter.api.ApiHolder
import com.lanlaria.imcenter.entity.SystemMessageVo

class SystemNotificationViewModel : BaseViewModel() {
    val systemMessages = MutableLiveData<BaseEntity<SystemMessageVo>>()

    fun loadSystemMessages(page: Int) {
        ApiHolder.getInstance().systemMessages(page)
                .compose(RxSchedulers.io())
                .subscribe(object : HttpObserver<BaseEntity<SystemMessageVo>>() {
                    override fun onSuccess(baseEntity: BaseEntity<SystemMessageVo>) {
                        systemMessages.postValue(baseEntity)
                    }

                    override fun onFailure(message: String) {
                        systemMessages.postValue(BaseEntity(201, message))
                    }

                })
    }
}
