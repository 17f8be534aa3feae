/*
 * Lists space privileges for a given type using cache-then-network. For page 0 with type 1, a
 * stored copy is posted first, then the request result follows on the same LiveData. Only type-1
 * responses with code 200 are written back, so the single cache entry always belongs to type 1.
 */
package com.lanlaria.mixpacetime.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.CacheEntry
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.mixpacetime.api.ApiServiceHolder
import com.lanlaria.mixpacetime.entity.MTSpaceEntityVo

/**
 * 空间权益
 *
 */
class SpacePrivilegeViewModel : BaseViewModel() {
    val spacePrivilegeResult = MutableLiveData<BaseEntity<MTSpaceEntityVo>>()

    /**
     * 空间权益
     */
    fun loadSpacePrivilege(page: Int, type: Int) {
        val cacheEntry = CacheEntry<MTSpaceEntityVo>("kt_member_user_space_privilege_list")
        // The cache is read only when both conditions hold. For example, (0, 1) may post cached
        // data first, while (0, 2) or (1, 1) go straight to the network.
        if (page == 0 && type == 1) {
            val value = cacheEntry.value
            if (value != null) {
                spacePrivilegeResult.postValue(BaseEntity<MTSpaceEntityVo>(200, value))
            }
        }

        // The request takes only type; page has no effect beyond deciding the cache read above.
        ApiServiceHolder.getService().spacePrivilegeList(type)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : HttpObserver<BaseEntity<MTSpaceEntityVo>>() {
                    override fun onSuccess(baseEntity: BaseEntity<MTSpaceEntityVo>) {
                        spacePrivilegeResult.postValue(baseEntity)
                        // Write-back also requires type 1, so responses for other types never
                        // overwrite the type-1 copy that page 0 shows.
                        if (baseEntity.code == 200 && type == 1) {
                            cacheEntry.setValue(baseEntity.data)
                        }

                    }

                    override fun onFailure(message: String) {
                        spacePrivilegeResult.postValue(BaseEntity<MTSpaceEntityVo>(201,message))
                    }

                })
    }
}
