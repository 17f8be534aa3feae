/*
 * Drives a meeting room list screen. It looks up a space location from coordinates, loads filter
 * options, and loads pages of rooms matching a SiftEntity filter, each through the
 * MeetingRepository singleton. Results go to separate LiveData fields, each holding the server's
 * BaseEntity on success or a BaseEntity with code 201 and the error message on failure. The sift
 * and secondarySift fields are never written in this class and hold filter state set from outside.
 * loadRoomList turns the filter into the plain values the repository call takes.
 */
package com.lanlaria.meetingcenter.viewmodel

import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils

import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.SpaceLocationEntity
import com.lanlaria.base.extensions.autoDispose
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.meetingcenter.repository.MeetingRepository
import com.lanlaria.meetingcenter.entity.DeviceOptionEntity
import com.lanlaria.meetingcenter.entity.MeetingOptionVo
import com.lanlaria.meetingcenter.entity.MeetingRoomEntityVo
import com.lanlaria.meetingcenter.entity.SiftEntity

/**
 * 会议室列表页面ViewModel
 * 负责处理会议室列表相关的数据请求和状态管理
 */
class MeetingRoomListViewModel : BaseViewModel() {

    var spaceLocation = MutableLiveData<BaseEntity<SpaceLocationEntity>>()
    var roomList = MutableLiveData<BaseEntity<MeetingRoomEntityVo>>()
    var options = MutableLiveData<BaseEntity<MeetingOptionVo>>()
    var sift = MutableLiveData<SiftEntity>()
    var secondarySift = MutableLiveData<SiftEntity>()

    /**
     * 加载空间位置信息
     * @param lat 纬度
     * @param lng 经度
     */
    fun loadSpaceLocation(lat: Double?, lng: Double?) {
        MeetingRepository.getInstance().getSpaceLocation(lat, lng)
            .compose(RxSchedulers.ioToMain())
            .subscribe(object : HttpObserver<BaseEntity<SpaceLocationEntity>>() {
                override fun onSuccess(baseEntity: BaseEntity<SpaceLocationEntity>) {
                    spaceLocation.postValue(baseEntity)
                }

                override fun onFailure(message: String) {
                    spaceLocation.postValue(BaseEntity(201, message))
                }
            })
    }

    /**
     * 加载会议室筛选选项
     */
    fun loadMeetingOptions() {
        MeetingRepository.getInstance().getMeetingOptions()
            .compose(RxSchedulers.ioToMain())
            .autoDispose(this)
            .subscribe(object : HttpObserver<BaseEntity<MeetingOptionVo>>() {
                override fun onSuccess(baseEntity: BaseEntity<MeetingOptionVo>) {
                    options.postValue(baseEntity)
                }

                override fun onFailure(message: String) {
                    options.postValue(BaseEntity(201, message))
                }
            })
    }

    /**
     * 加载会议室列表
     * @param siftEntity 筛选条件
     * @param list 设备选项列表
     * @param page 页码
     */
    fun loadRoomList(siftEntity: SiftEntity, list: List<DeviceOptionEntity>?, page: Int) {
        // Every missing filter part maps to null rather than a default, and the seat count is sent
        // as text through toString().
        val spaceId = siftEntity.spaceEntity?.id
        val seatNum = siftEntity.seatNumOptionEntity?.value?.toString()
        var devices: String? = null
        val date = siftEntity.dateEntity?.getTime()

        // device 中存放的是设备选项在 list 中的下标，拼接成逗号分隔的设备 id
        if (siftEntity.device != null && list != null && siftEntity.device!!.isNotEmpty()) {
            val array = siftEntity.device!!
            val sb = StringBuilder()
            // Example: device {0, 2} with list ids a, b, c gives "a,c", since a comma follows each
            // id except the last. Every index must be below list.size, or list[...] throws.
            for (i in array.indices) {
                val item = list[array.elementAt(i)]
                sb.append(item.id).append(if (i == array.size - 1) "" else ",")
            }
            devices = sb.toString()
            // A joined result with no characters is sent as null, the same as having no device
            // filter.
            if (TextUtils.isEmpty(devices)) devices = null
        }

        // page goes straight to the repository, and each call replaces roomList's value rather
        // than merging pages.
        MeetingRepository.getInstance().getMeetingRoomList(spaceId, seatNum, devices, date, page)
            .compose(RxSchedulers.ioToMain())
            .subscribe(object : HttpObserver<BaseEntity<MeetingRoomEntityVo>>() {
                override fun onSuccess(baseEntity: BaseEntity<MeetingRoomEntityVo>) {
                    roomList.postValue(baseEntity)
                }

                override fun onFailure(message: String) {
                    roomList.postValue(BaseEntity(201, message))
                }
            })
    }
}
