/*
 * Fetches the members who joined a meeting order and adds members to it. Each call sends one
 * request through the pay API and posts the outcome to a LiveData that the screen observes. A
 * failure is wrapped as BaseEntity(message) alone, without the 201 code the other team view models
 * pass.
 */
package com.lanlaria.teamcenter.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.teamcenter.api.TeamPaymentApi
import com.lanlaria.teamcenter.entity.MeetingJoinMemberEntity

/**
 * 会议参与成员ViewModel
 */
class MeetingJoinMemberViewModel : BaseViewModel() {

    /**
     * Gets one value per fetch, either the server entity or a failure entity. postValue lets the
     * callback run on any thread, but if two results are posted before the main thread dispatches,
     * observers see only the later one.
     */
    val joinMemberResult = MutableLiveData<BaseEntity<MeetingJoinMemberEntity>>()
    val memberOperateResult = MutableLiveData<BaseEntity<Any>>()

    fun fetchJoinMember(order_code: String) {
        TeamPaymentApi.getPayApi().getMeetingJoinMembers(order_code)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : HttpObserver<BaseEntity<MeetingJoinMemberEntity>>() {
                    override fun onSuccess(baseEntity: BaseEntity<MeetingJoinMemberEntity>) {
                        joinMemberResult.postValue(baseEntity)
                    }

                    override fun onFailure(message: String) {
                        joinMemberResult.postValue(BaseEntity(message))
                    }
                })
    }

    /**
     * member_ids is sent as one string exactly as given, so the caller must build it in whatever
     * joined form the API expects.
     */
    fun joinMembers(order_code: String, member_ids: String) {
        TeamPaymentApi.getPayApi().addMeetingJoinMembers(order_code, member_ids)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : HttpObserver<BaseEntity<Any>>() {
                    override fun onSuccess(baseEntity: BaseEntity<Any>) {
                        memberOperateResult.postValue(baseEntity)
                    }

                    override fun onFailure(message: String) {
                        memberOperateResult.postValue(BaseEntity(message))
                    }
                })
    }
}
