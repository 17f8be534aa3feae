/*
 * Loads a team's member list and runs add, remove and review operations on its members. The list
 * goes to memberListResult, and all three operations post to the shared memberOperateResult. A
 * review that succeeds also broadcasts a teamBatchReview event on the default EventBus, so other
 * subscribers can react. Every failure posts a BaseEntity built from code 201 and the message.
 */
package com.lanlaria.teamcenter.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.eventbus.EventMessage
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.teamcenter.api.TeamPaymentApi
import com.lanlaria.teamcenter.entity.MyTeamEntity
import org.greenrobot.eventbus.EventBus

/**
 * 团队成员列表ViewModel
 */
class TeamMemberListViewModel : BaseViewModel() {

    val memberListResult = MutableLiveData<BaseEntity<MyTeamEntity>>()
    /**
     * Add, remove and review all post here, so an observer cannot tell from the value alone which
     * operation produced it. The caller has to track which operation it last started.
     */
    val memberOperateResult = MutableLiveData<BaseEntity<Any>>()

    fun loadMembers(teamId: String?) {
        TeamPaymentApi.getPayApi().getTeamMembers(teamId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : HttpObserver<BaseEntity<MyTeamEntity>>() {
                    override fun onSuccess(baseEntity: BaseEntity<MyTeamEntity>) {
                        memberListResult.postValue(baseEntity)
                    }

                    override fun onFailure(message: String) {
                        memberListResult.postValue(BaseEntity(201, message))
                    }
                })
    }

    /**
     * memberIds is sent as one nullable string. Its joined format is whatever the API expects. The
     * method does not split or check it.
     */
    fun addMembers(teamId: String?, memberIds: String?) {
        TeamPaymentApi.getPayApi().addTeamMembers(teamId, memberIds)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : HttpObserver<BaseEntity<Any>>() {
                    override fun onSuccess(baseEntity: BaseEntity<Any>) {
                        memberOperateResult.postValue(baseEntity)
                    }

                    override fun onFailure(message: String) {
                        memberOperateResult.postValue(BaseEntity(201, message))
                    }
                })
    }

    /**
     * Posts the server response only. It does not reload memberListResult, so the caller must call
     * loadMembers again to refresh the list.
     */
    fun removeMembers(teamId: String?, memberIds: String?) {
        TeamPaymentApi.getPayApi().removeTeamMembers(teamId, memberIds)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : HttpObserver<BaseEntity<Any>>() {
                    override fun onSuccess(baseEntity: BaseEntity<Any>) {
                        memberOperateResult.postValue(baseEntity)
                    }

                    override fun onFailure(message: String) {
                        memberOperateResult.postValue(BaseEntity(201, message))
                    }
                })
    }

    /**
     * status is passed through unchanged to the review endpoint. No range check is made here.
     */
    fun reviewMembers(teamId: String?, memberIds: String?, status: Int) {
        TeamPaymentApi.getPayApi().reviewTeamMembers(teamId, memberIds, status)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : HttpObserver<BaseEntity<Any>>() {
                    override fun onSuccess(baseEntity: BaseEntity<Any>) {
                        memberOperateResult.postValue(baseEntity)
                        // The event is posted only after the LiveData and only on success, so a
                        // failed review never notifies other subscribers.
                        EventBus.getDefault()
                                .post(EventMessage(EventMessage.EventType.teamBatchReview))
                    }

                    override fun onFailure(message: String) {
                        memberOperateResult.postValue(BaseEntity(201, message))
                    }
                })
    }


}
