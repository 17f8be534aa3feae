/*
 * Fetches the current member's user info and publishes the outcome on one LiveData field instead
 * of returning it. Success and failure both arrive there as a BaseEntity, so a single observer
 * handles both paths.
 */
package com.lanlaria.mixpacetime.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.mixpacetime.api.ApiServiceHolder
import com.lanlaria.mixpacetime.entity.MTMemberUserInfoEntity

/**
 * 时光首页
 *
 */
class LanlariaTimeHomeViewModel : BaseViewModel() {
    val memberInfoResult = MutableLiveData<BaseEntity<MTMemberUserInfoEntity>>()
    //  时光会员信息

    fun loadMemberInfo() {
        ApiServiceHolder.getService().getMemberUserInfo()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : HttpObserver<BaseEntity<MTMemberUserInfoEntity>>() {
                    override fun onSuccess(baseEntity: BaseEntity<MTMemberUserInfoEntity>) {
                        memberInfoResult.postValue(baseEntity)

                    }

                    override fun onFailure(message: String) {
                        // The failure callback supplies only a message, so it is wrapped in a
                        // BaseEntity with code 201 and posted to the same field.
                        memberInfoResult.postValue(BaseEntity<MTMemberUserInfoEntity>(201,message))
                    }

                })


    }
}
