/*
 * Looks up spaces near a longitude and latitude and publishes them in spaceList, with the space
 * for the location itself in locationSpace. Every reply, including a failure, ends with spaceList
 * being posted, so the screen can always stop waiting on that LiveData.
 */
package com.lanlaria.mxpresso.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.MeetingSpaceEntity
import com.lanlaria.base.entity.SpaceLocationEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.mxpresso.api.ApiHelper

class EnterpriseServiceOrderViewModel : BaseViewModel() {
    val spaceList: MutableLiveData<List<MeetingSpaceEntity>> = MutableLiveData()
    val locationSpace: MutableLiveData<MeetingSpaceEntity> = MutableLiveData()

    /**
     * lon and lat may be null and are passed to the service unchanged.
     */
    fun loadNearbySpaces(lon: Double?, lat: Double?) {
        ApiHelper
                .service()
                .fetchSpaceLocationList(lon, lat)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : HttpObserver<BaseEntity<SpaceLocationEntity>>() {
                    override fun onSuccess(baseEntity: BaseEntity<SpaceLocationEntity>) {
                        // Starts empty so that a successful reply without data still posts an
                        // empty list.
                        var list: List<MeetingSpaceEntity> = ArrayList()
                        baseEntity.data?.let {
                            // Only posted when the reply has data; otherwise locationSpace keeps
                            // its earlier value.
                            locationSpace.postValue(it.location_space)
                            list = it.list
                        }
                        spaceList.postValue(list)
                    }

                    override fun onFailure(message: String) {
                        // A failure looks to spaceList observers like a search with no results,
                        // and locationSpace is left unchanged.
                        spaceList.postValue(ArrayList())
                    }
                })

    }

}
