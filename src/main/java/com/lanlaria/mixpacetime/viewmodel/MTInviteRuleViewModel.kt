/*
 * Loads the invite code rules from privilegeRule and posts either the server response or a
 * message-only BaseEntity to ruleLiveData, so the screen checks the entity rather than listening
 * for separate error events.
 */
package com.lanlaria.mixpacetime.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.mixpacetime.api.ApiServiceHolder
import com.lanlaria.mixpacetime.entity.MTRuleEntityy

/**
 * 邀请码规则
 */

class MTInviteRuleViewModel : BaseViewModel() {
    val ruleLiveData = MutableLiveData<BaseEntity<MTRuleEntityy>>()

    fun loadRule() {
        ApiServiceHolder.getService().privilegeRule().compose(RxSchedulers.ioToMain())
            .subscribe(object : HttpObserver<BaseEntity<MTRuleEntityy>>() {
            override fun onSuccess(mtRuleEntityyBaseEntity: BaseEntity<MTRuleEntityy>) {
                ruleLiveData.postValue(mtRuleEntityyBaseEntity)
            }

            // Failures reuse the same LiveData, wrapped in a BaseEntity that carries only the
            // message.
            override fun onFailure(message: String) {
                ruleLiveData.postValue(BaseEntity(message))
            }
        })
    }
}
