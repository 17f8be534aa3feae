/*
 * Fetches the picture details of one activity by id and posts either the response or a BaseEntity
 * built from the failure message to galleryLiveData. Each call subscribes anew and nothing is
 * cached, so repeated calls for the same id each hit the server and each post a value.
 */
package com.lanlaria.mixpacetime.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.mixpacetime.api.ApiServiceHolder
import com.lanlaria.mixpacetime.entity.MTGalleryImageEntityVO

/**
 * 图库
 */

class MTGalleryViewModel : BaseViewModel() {

    val galleryLiveData = MutableLiveData<BaseEntity<MTGalleryImageEntityVO>>()

    fun loadGalleryImage(id: String) {
        ApiServiceHolder.getService().activityPictureDetail(id).compose(RxSchedulers.ioToMain())
            .subscribe(object : HttpObserver<BaseEntity<MTGalleryImageEntityVO>>() {
                override fun onSuccess(mtGalleryImageEntityVOBaseEntity: BaseEntity<MTGalleryImageEntityVO>) {
                    galleryLiveData.postValue(mtGalleryImageEntityVOBaseEntity)
                }

                override fun onFailure(message: String) {
                    galleryLiveData.postValue(BaseEntity(message))
                }

            })
    }
}
