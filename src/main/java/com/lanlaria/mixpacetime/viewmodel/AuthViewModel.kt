/*
 * Requests the current member's user info once per call and delivers the response, or a failure
 * entity, through userInfoResult.
 */
package com.lanlaria.mixpacetime.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.mixpacetime.api.ApiServiceHolder
import com.lanlaria.mixpacetime.entity.MTMemberUserInfoEntity

class AuthViewModel : BaseViewModel() {
    /**
     * Written with postValue from the HTTP callbacks. If several values are posted before the main
     * thread runs, observers receive only the last one.
     */
    val userInfoResult = MutableLiveData<BaseEntity<MTMemberUserInfoEntity>>()

    fun loadUserInfo() {
        ApiServiceHolder.getService().getMemberUserInfo().compose(RxSchedulers.applySchedulers()).subscribe(object :
            HttpObserver<BaseEntity<MTMemberUserInfoEntity>>() {
            override fun onSuccess(baseEntity: BaseEntity<MTMemberUserInfoEntity>) =
                userInfoResult.postValue(baseEntity)

            // Builds the failure entity from 201 and the message, so observers check the entity
            // rather than an error callback.
            override fun onFailure(message: String) = userInfoResult.postValue(BaseEntity(201, message))

        })
    }
}
