/*
 * Fetches another member's home page data by their member id. It posts either the response or a
 * code-201 entity carrying the failure message to userHomeResult.
 */
package com.lanlaria.mixpacetime.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.mixpacetime.api.ApiServiceHolder
import com.lanlaria.mixpacetime.entity.MTUserHomeEntity

/**
 * 用户主页
 *
 */
class MTUserHomeViewModel : BaseViewModel() {
    val userHomeResult = MutableLiveData<BaseEntity<MTUserHomeEntity>>()

    // 获取用户主页数据 other_member_id：用户ID
    fun loadUserHome(other_member_id: String) {
        ApiServiceHolder.getService().otherMemberIndex(other_member_id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : HttpObserver<BaseEntity<MTUserHomeEntity>>() {
                    // The parameter is nullable here, so a null response is posted as-is, and
                    // observers of userHomeResult must handle a null value.
                    override fun onSuccess(entity: BaseEntity<MTUserHomeEntity>?) {
                        userHomeResult.postValue(entity)

                    }

                    override fun onFailure(message: String) {
                        userHomeResult.postValue(BaseEntity<MTUserHomeEntity>(201,message))
                    }

                })
    }
}
