/*
 * Loads a meeting's AI minutes detail and saves an edit to one item, each through MeetingApi with
 * the stream passed through RxSchedulers.toMain. Every outcome, success or failure, ends in the
 * matching LiveData, so a screen observes detailLiveData and submitLiveData and tells the cases
 * apart by the entity's code.
 */
package com.lanlaria.meetingcenter.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.meeting.MeetingAiDetailEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.HttpManager
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.meetingcenter.api.MeetingApi

/**
 * 会议纪要：加载录音和各段文字，保存改过的一段
 */
class MeetingMinutesViewModel : BaseViewModel() {

    val detailLiveData = MutableLiveData<BaseEntity<MeetingAiDetailEntity>>()
    val submitLiveData = MutableLiveData<BaseEntity<Any?>>()
    private val api: MeetingApi = HttpManager.getInstance().create(MeetingApi::class.java)

    fun loadDetail(meetingId: String) {
        api.fetchMeetingAiDetail(meetingId)
                .compose(RxSchedulers.toMain())
                .subscribe(object : HttpObserver<BaseEntity<MeetingAiDetailEntity>>() {
                    override fun onSuccess(baseEntity: BaseEntity<MeetingAiDetailEntity>) {
                        detailLiveData.postValue(baseEntity)
                    }

                    // A failure becomes an entity with code 201 and the error message, so
                    // observers get one stream for both cases and must check the code before
                    // reading any data.
                    override fun onFailure(message: String) {
                        detailLiveData.postValue(BaseEntity(201, message))
                    }
                })
    }

    fun submitText(itemId: Int, text: String) {
        api.updateMeetingAiItem(itemId, text)
                .compose(RxSchedulers.toMain())
                .subscribe(object : HttpObserver<BaseEntity<Any?>>() {
                    override fun onSuccess(baseEntity: BaseEntity<Any?>) {
                        submitLiveData.postValue(baseEntity)
                    }

                    // Failures take the same shape as in loadDetail: code 201 with the message,
                    // posted to submitLiveData.
                    override fun onFailure(message: String) {
                        submitLiveData.postValue(BaseEntity(201, message))
                    }
                })
    }
}
