/*
 * Loads nearby spaces for a location and submits delivery log entries, publishing each reply in
 * LiveData for the screen. loadNearbySpaces fills spaceList from the response but builds
 * locationSpace from the current user in AppConfig. submitExpress sends the numbers, space id and
 * remark and posts the reply, or a BaseEntity with code 201 and the message on failure, to
 * expressResult. Both methods are independent, though the space id to submit would normally come
 * from the spaces loaded first.
 */
package com.lanlaria.mxpresso.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.MeetingSpaceEntity
import com.lanlaria.base.entity.SpaceLocationEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.common.AppConfig
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.mxpresso.api.ApiHelper

class ExpressViewModel : BaseViewModel() {

    val spaceList: MutableLiveData<List<MeetingSpaceEntity>> = MutableLiveData()
    val locationSpace: MutableLiveData<MeetingSpaceEntity> = MutableLiveData()
    /**
     * Typed Any because only the status and message of the submit reply are read.
     */
    val expressResult: MutableLiveData<BaseEntity<Any>> = MutableLiveData()

    /**
     * lon and lat may be null and are forwarded as they are.
     */
    fun loadNearbySpaces(lon: Double?, lat: Double?) {
        ApiHelper
                .service()
                .fetchSpaceLocationList(lon, lat)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : HttpObserver<BaseEntity<SpaceLocationEntity>>() {
                    override fun onSuccess(baseEntity: BaseEntity<SpaceLocationEntity>) {
                        // Begins empty so a reply without data still results in an empty list
                        // being posted.
                        var list: List<MeetingSpaceEntity> = ArrayList()
                        baseEntity.data?.let {
                            // The location comes from AppConfig.currentUser rather than the
                            // response, and is only posted when that info is set and the response
                            // has data.
                            if (AppConfig.currentUser != null) {
                                // A null space name or id becomes an empty string, so the entity
                                // never gets null for either; the second and third arguments are
                                // always empty strings.
                                locationSpace.postValue(MeetingSpaceEntity(AppConfig.currentUser.space_name
                                        ?: "", "", "", AppConfig.currentUser.space_id
                                        ?: ""))
                            }
                            list = it.list
                        }
                        // Posted whether or not the reply had data, so observers get a result for
                        // every successful call.
                        spaceList.postValue(list)
                    }

                    override fun onFailure(message: String) {
                        // A failure is shown as an empty list, and locationSpace keeps its earlier
                        // value.
                        spaceList.postValue(ArrayList())
                    }
                })

    }

    /**
     * remark may be null; numbers and spaceId are sent unchecked.
     */
    fun submitExpress(numbers: String, spaceId: String, remark: String?) {
        ApiHelper.service().addDeliveryLog(numbers, spaceId, remark)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : HttpObserver<BaseEntity<Any>>() {
                    // The payload carries nothing; observers only read the status and
                    // message.
                    override fun onSuccess(baseEntity: BaseEntity<Any>) {
                        expressResult.postValue(baseEntity)
                    }

                    override fun onFailure(message: String) {
                        // Failure produces a BaseEntity with code 201 and the message, so
                        // observers read the outcome from expressResult in both cases.
                        expressResult.postValue(BaseEntity(201, message))
                    }
                })
    }
}
