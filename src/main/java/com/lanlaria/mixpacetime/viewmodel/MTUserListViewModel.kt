/*
 * Loads one page of a user list and publishes it on userListResult. The hashId argument picks
 * which endpoint serves the page. Both endpoints yield the same entity type, so the scheduling
 * chain, the observer and the failure wrapping are shared.
 */
package com.lanlaria.mixpacetime.viewmodel

import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.mixpacetime.api.ApiServiceHolder
import com.lanlaria.mixpacetime.entity.MTUserEntityVo
import io.reactivex.Observable

/**
 * 认识时光
 *
 */
class MTUserListViewModel : BaseViewModel() {
    val userListResult = MutableLiveData<BaseEntity<MTUserEntityVo>>()

    // 获取认识时光数据
    fun loadUserList(page: Int, hashId: String?) {
        var userListServiceObservable: Observable<BaseEntity<MTUserEntityVo>>
        // TextUtils.isEmpty is true for both null and "", so either value selects knowTimeList.
        // For example, loadUserList(2, null) and loadUserList(2, "") send the same request.
        if (TextUtils.isEmpty(hashId)) {
            userListServiceObservable = ApiServiceHolder.getService().knowTimeList(page)
        } else {
            // This branch is reached only when hashId is non-null and non-empty, so the !! here
            // does not throw.
            userListServiceObservable = ApiServiceHolder.getService().otherMemberInviteList(page, hashId!!)
        }
        userListServiceObservable
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : HttpObserver<BaseEntity<MTUserEntityVo>>() {
                    override fun onSuccess(baseEntity: BaseEntity<MTUserEntityVo>) {
                        userListResult.postValue(baseEntity)

                    }

                    override fun onFailure(message: String) {
                        userListResult.postValue(BaseEntity<MTUserEntityVo>(201,message))
                    }

                })
    }
}
