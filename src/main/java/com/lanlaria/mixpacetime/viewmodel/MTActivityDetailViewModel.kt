/*
 * Loads one activity's detail by id and posts the response to activityDetailResult. On failure it
 * posts an entity built from 201 and the error message, so observers watch a single LiveData.
 */
package com.lanlaria.mixpacetime.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.NewsEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.mixpacetime.api.ApiServiceHolder

class MTActivityDetailViewModel : BaseViewModel() {
    val activityDetailResult = MutableLiveData<BaseEntity<NewsEntity>>()

    fun loadActivityDetail(id: String) {
        ApiServiceHolder.getService().getActivityDetail(id).compose(RxSchedulers.applySchedulers())
            .subscribe(object : HttpObserver<BaseEntity<NewsEntity>>() {
                override fun onSuccess(baseEntity: BaseEntity<NewsEntity>) =
                    activityDetailResult.postValue(baseEntity)

                // Both branches post to the same LiveData, so a later request's result replaces an
                // earlier one for observers.
                override fun onFailure(message: String) =
                    activityDetailResult.postValue(BaseEntity(201, message))
            })
    }
}
