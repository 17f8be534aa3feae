/*
 * Serves two independent requests, each with its own LiveData: the welfare privilege list and the
 * invite code information. The list uses cache-then-network. For page 0 with type 1, a stored copy
 * is posted before the request result, and only type-1 responses with code 200 are saved back. The
 * invite code request has no cache and shares no state with the list.
 */
package com.lanlaria.mixpacetime.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.CacheEntry
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.mixpacetime.api.ApiServiceHolder
import com.lanlaria.mixpacetime.entity.MTInviteCodeEntity
import com.lanlaria.mixpacetime.entity.MTWelfareEntityVo

/**
 * 权益福利, 邀请码信息
 *
 */
class WelfarePrivilegeViewModel : BaseViewModel() {
    val welfarePrivilegeResult = MutableLiveData<BaseEntity<MTWelfareEntityVo>>()
    /**
     * This field is written only by loadInviteCode, so list loads never disturb it.
     */
    val inviteCodeResult = MutableLiveData<BaseEntity<MTInviteCodeEntity>>()

    /**
     * 福利权益
     */
    fun loadWelfarePrivilege(page: Int, type: Int) {
        val cacheEntry = CacheEntry<MTWelfareEntityVo>("kt_member_user_welfare_privilege_list")
        // The cache is read only for page 0 with type 1. For example, (0, 1) may post cached data
        // first, while (2, 1) or (0, 3) wait for the network. page is not sent with the request
        // below.
        if (page == 0 && type == 1) {
            val value = cacheEntry.value
            if (value != null) {
                welfarePrivilegeResult.postValue(BaseEntity<MTWelfareEntityVo>(200, value))
            }
        }

        ApiServiceHolder.getService().welfarePrivilegeList(type)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : HttpObserver<BaseEntity<MTWelfareEntityVo>>() {
                    override fun onSuccess(baseEntity: BaseEntity<MTWelfareEntityVo>) {
                        welfarePrivilegeResult.postValue(baseEntity)
                        // Both a code of 200 and type 1 are required, so failures and other types
                        // never replace the cached type-1 list.
                        if (baseEntity.code == 200 && type == 1) {
                            cacheEntry.setValue(baseEntity.data)
                        }

                    }

                    override fun onFailure(message: String) {
                        welfarePrivilegeResult.postValue(BaseEntity<MTWelfareEntityVo>(201,message))
                    }

                })

    }


    /**
     * 邀请码信息
     */
    fun loadInviteCode() {
        // Each call issues a fresh request; nothing is cached, so observers see a value only after
        // the response or failure is posted.
        ApiServiceHolder.getService().superInvite()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : HttpObserver<BaseEntity<MTInviteCodeEntity>>() {
                    override fun onSuccess(baseEntity: BaseEntity<MTInviteCodeEntity>) {
                        inviteCodeResult.postValue(baseEntity)

                    }

                    override fun onFailure(message: String) {
                        // Failure is posted through the message-only constructor, so no explicit
                        // code is passed, unlike the 201 used for the welfare list above.
                        inviteCodeResult.postValue(BaseEntity<MTInviteCodeEntity>(message))
                    }

                })

    }
}
