/*
 * Loads the detail of one space privilege by its integer hashId and posts the response to
 * spaceDetailResult. Each call starts a new request; if calls overlap, observers are left with
 * whichever result is posted last.
 */
package com.lanlaria.mixpacetime.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.mixpacetime.api.ApiServiceHolder
import com.lanlaria.mixpacetime.entity.MTSpaceDetailEntity

/**
 * 空间权益详情
 *
 */
class MTSpaceDetailViewModel : BaseViewModel() {
    val spaceDetailResult = MutableLiveData<BaseEntity<MTSpaceDetailEntity>>()

    /**
     * 空间权益详情
     */
    fun loadSpaceDetail(hashId: Int) {
        ApiServiceHolder.getService().spacePrivilegeDetail(hashId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : HttpObserver<BaseEntity<MTSpaceDetailEntity>>() {
                    override fun onSuccess(baseEntity: BaseEntity<MTSpaceDetailEntity>) {
                        spaceDetailResult.postValue(baseEntity)

                    }

                    override fun onFailure(message: String) {
                        // A failure carries only a message, so it is posted as a BaseEntity with
                        // code 201, which keeps one observer path for both outcomes.
                        spaceDetailResult.postValue(BaseEntity<MTSpaceDetailEntity>(201,message))
                    }

                })
    }
}
