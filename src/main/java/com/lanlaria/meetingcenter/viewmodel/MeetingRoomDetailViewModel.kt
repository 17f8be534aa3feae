/*
 * Loads one meeting room's detail for a date and creates a booking order for a time span, both
 * through the MeetingRepository singleton. Each call posts the server's BaseEntity to its LiveData
 * on success, or a BaseEntity with code 201 and the error message on failure. Creating an order
 * also broadcasts a MeetingOrderCreate event on the default EventBus before posting the result, so
 * other screens can react without observing this ViewModel.
 */
package com.lanlaria.meetingcenter.viewmodel

import android.arch.lifecycle.MutableLiveData

import com.lanlaria.base.extensions.autoDispose
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.meetingcenter.repository.MeetingRepository
import com.lanlaria.meetingcenter.entity.MeetingOrderCreateEntity
import com.lanlaria.meetingcenter.entity.MeetingRoomEntity

import org.greenrobot.eventbus.EventBus

/**
 * 会议室详情ViewModel
 * 负责会议室详情数据请求和订单创建
 */
class MeetingRoomDetailViewModel : BaseViewModel() {

    var roomDetail = MutableLiveData<BaseEntity<MeetingRoomEntity>>()
    var orderCreateResult = MutableLiveData<BaseEntity<MeetingOrderCreateEntity>>()

    /**
     * 加载会议室详情
     * @param roomId 会议室ID
     * @param date 日期
     */
    fun loadRoomDetail(roomId: String?, date: String?) {
        // roomId and date are passed on as given, nulls included, and no check happens here.
        MeetingRepository.getInstance().getMeetingRoomDetail(roomId, date)
            .compose(RxSchedulers.toMain())
            .subscribe(object : HttpObserver<BaseEntity<MeetingRoomEntity>>() {
                override fun onSuccess(baseEntity: BaseEntity<MeetingRoomEntity>) {
                    roomDetail.postValue(baseEntity)
                }

                override fun onFailure(message: String) {
                    // Code 201 marks a failure built here, and the message is the one HttpObserver
                    // passed in.
                    roomDetail.postValue(BaseEntity(201, message))
                }
            })
    }

    /**
     * 创建会议室预约订单
     * @param roomId 会议室ID
     * @param startTime 开始时间
     * @param endTime 结束时间
     */
    fun createOrder(roomId: String?, startTime: String?, endTime: String?) {
        MeetingRepository.getInstance().createMeetingOrder(roomId, startTime, endTime)
            .compose(RxSchedulers.toMain())
            .autoDispose(this)
            .subscribe(object : HttpObserver<BaseEntity<MeetingOrderCreateEntity>>() {
                override fun onSuccess(baseEntity: BaseEntity<MeetingOrderCreateEntity>) {
                    // The event goes out before the LiveData post and only on success, so a failed
                    // request broadcasts nothing.
                    EventBus.getDefault().post(EventMessage(EventMessage.EventType.MeetingOrderCreate))
                    orderCreateResult.postValue(baseEntity)
                }

                override fun onFailure(message: String) {
                    orderCreateResult.postValue(BaseEntity(201, message))
                }
            })
    }
}
