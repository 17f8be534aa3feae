/*
 * Fetches one page of member activities from the API service and publishes the response in
 * activityPrivilegeResult. Success and failure both arrive through this one LiveData.
 */
package com.lanlaria.mixpacetime.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.mixpacetime.api.ApiServiceHolder
import com.lanlaria.mixpacetime.entity.MTNewsEntityVo

class ActivityPrivilegeViewModel : BaseViewModel() {
    val activityPrivilegeResult = MutableLiveData<BaseEntity<MTNewsEntityVo>>()

    fun loadActivityPrivilege(type: Int, page: Int) {
        ApiServiceHolder.getService().memberActivityList(page).compose(RxSchedulers.applySchedulers())
            .subscribe(object : HttpObserver<BaseEntity<MTNewsEntityVo>>() {
                override fun onSuccess(entity: BaseEntity<MTNewsEntityVo>?) = activityPrivilegeResult.postValue(entity)
                // A failure becomes a BaseEntity built from 201 and the error message. Observers
                // must therefore tell the outcome apart by inspecting the entity, since there is
                // no separate error stream.
                override fun onFailure(message: String) = activityPrivilegeResult.postValue(BaseEntity(201, message))
            })
    }
}
