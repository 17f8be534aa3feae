/*
 * Shows the member's personal privileges with a cache-then-network pattern. On page 0, a stored
 * copy is posted at once, then a fresh request runs and its response is posted after it. Responses
 * with code 200 are written back, so the next page-0 load has something to show immediately.
 */
package com.lanlaria.mixpacetime.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.CacheEntry
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.mixpacetime.api.ApiServiceHolder
import com.lanlaria.mixpacetime.entity.MTMemberUserPrivilegeEntity

/**
 * 个人权益
 *
 */
class NoAuthViewModel : BaseViewModel() {
    val privilegeResult = MutableLiveData<BaseEntity<MTMemberUserPrivilegeEntity>>()

    //   个人权益 首次启动展示缓存数据
    fun loadPrivilege(page: Int) {
        val cacheEntry = CacheEntry<MTMemberUserPrivilegeEntity>("kt_member_user_privilege")
        // The page argument only gates the cache read, since getMemberPrivilege takes no page. For
        // example, page 0 and page 3 send the same request, but only page 0 may show cached data
        // first.
        if (page == 0) {
            val value = cacheEntry.value
            if (value != null) {
                // postValue delivers only the latest pending value, so a very fast network
                // response can replace this cached value before observers ever see it.
                privilegeResult.postValue(BaseEntity<MTMemberUserPrivilegeEntity>(200,value))
            }
        }

        ApiServiceHolder.getService().getMemberPrivilege()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : HttpObserver<BaseEntity<MTMemberUserPrivilegeEntity>>() {
                    override fun onSuccess(baseEntity: BaseEntity<MTMemberUserPrivilegeEntity>) {
                        privilegeResult.postValue(baseEntity)
                        if (baseEntity.code == 200) {
                            // Only code-200 responses are cached, so a failure or any other code
                            // leaves the previously cached copy in place.
                            cacheEntry.setValue(baseEntity.data)
                        }

                    }

                    override fun onFailure(message: String) {
                        privilegeResult.postValue(BaseEntity<MTMemberUserPrivilegeEntity>(201,message))
                    }

                })

    }


}
