package com.lanlaria.android.lanlaria.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.HomeEntityVo
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.ApiClient
import com.lanlaria.http.rx.ApiObserver
import com.lanlaria.http.rx.RxSchedulers

/**
 * Loads the "more apps" home data for observers of homeData.
 */
class MoreAppViewModel : BaseViewModel() {
    val homeData = MutableLiveData<BaseEntity<HomeEntityVo>>()


    fun loadHome() {
        // Failures are wrapped as BaseEntity(message) and go to the same LiveData as successes, so
        // observers must tell them apart.
        ApiClient.getApi().getMoreApps()
            .compose(RxSchedulers.ioMain())
            .subscribe(object : ApiObserver<BaseEntity<HomeEntityVo>>() {
                override fun onSuccess(baseEntity: BaseEntity<HomeEntityVo>) {
                    homeData.a(baseEntity)
                }

                override fun onFailure(message: String) {
                    homeData.a(BaseEntity(message))
                }
            })
    }
}
