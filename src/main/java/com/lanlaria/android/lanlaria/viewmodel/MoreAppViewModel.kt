/*
 * Fetches the more-apps home data and publishes it through homeData, with the request run on the
 * io scheduler and setValue called on the main thread.
 */
package com.lanlaria.android.lanlaria.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.android.lanlaria.entitys.HomeEntityVo
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.ApiClient
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers

class MoreAppViewModel : BaseViewModel() {
    val homeData = MutableLiveData<BaseEntity<HomeEntityVo>>()


    fun loadHome() {
        ApiClient.getInstance().getMoreApps()
            .compose(RxSchedulers.ioToMain())
            .subscribe(object : HttpObserver<BaseEntity<HomeEntityVo>>() {
                override fun onSuccess(baseEntity: BaseEntity<HomeEntityVo>) {
                    homeData.setValue(baseEntity)
                }

                override fun onFailure(message: String) {
                    // Failures go to the same LiveData as a BaseEntity built from the message, so
                    // observers must tell errors apart by the entity's contents.
                    homeData.setValue(BaseEntity(message))
                }
            })
    }
}
