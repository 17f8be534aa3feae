/*
 * Requests the notification index through the shared API client on the IO scheduler and publishes
 * the result to notificationIndex. Both outcomes post a BaseEntity: the server's entity on
 * success, or one built with code 201 and the error message on failure. Observers must check the
 * code to tell the two apart.
 */
package com.lanlaria.imcenter.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.imcenter.api.ApiHolder
import com.lanlaria.imcenter.entity.NotificationIndexEntity

class ImViewModel : BaseViewModel() {
    val notificationIndex = MutableLiveData<BaseEntity<NotificationIndexEntity>>()
    fun loadNotificationIndex(){
        ApiHolder.getInstance()
                .notificationIndex()
                .compose(RxSchedulers.io())
                .subscribe(object :HttpObserver<BaseEntity<NotificationIndexEntity>>(){
                    override fun onSuccess(baseEntity: BaseEntity<NotificationIndexEntity>) {
                        notificationIndex.postValue(baseEntity)
                    }

                    override fun onFailure(message: String) {
                       notificationIndex.postValue(BaseEntity(201,message))
                    }

                })
    }
}
