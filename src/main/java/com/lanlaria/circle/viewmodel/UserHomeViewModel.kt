/*
 * Loads another user's home data and sends follow, state-change and task-reward requests, each
 * with its own LiveData. Every request follows the same shape: an ApiClient call through
 * RxSchedulers.compose, with the server reply set on success. On failure it sets a BaseEntity
 * built from code 201 and the failure message. The requests are independent, so several can be in
 * flight and each LiveData keeps only its latest result.
 */
package com.lanlaria.circle.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.circle.CircleUserHomeEntity
import com.lanlaria.http.ApiClient
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers

class UserHomeViewModel : CommentViewModel() {

    private val userHomeLiveData = MutableLiveData<BaseEntity<CircleUserHomeEntity>>()
    private val actionLiveData = MutableLiveData<BaseEntity<Any>>()
    private val stateLiveData = MutableLiveData<BaseEntity<Any>>()
    private val flagLiveData=MutableLiveData<Boolean>()

    fun getUserHomeLiveData(): MutableLiveData<BaseEntity<CircleUserHomeEntity>> {
        return userHomeLiveData
    }

    fun getActionLiveData(): MutableLiveData<BaseEntity<Any>> {
        return actionLiveData
    }

    fun getStateLiveData(): MutableLiveData<BaseEntity<Any>> {
        return stateLiveData
    }

    fun getFlagLiveData():MutableLiveData<Boolean>{
        return flagLiveData
    }

    /**
     * other_member_id is sent as given, and the home data is read from userHomeLiveData.
     */
    fun loadUserHome(other_member_id: String) {
        ApiClient.get().getUserHome(other_member_id)
            .compose(RxSchedulers.compose())
            .subscribe(object : HttpObserver<BaseEntity<CircleUserHomeEntity>>() {
                override fun onSuccess(t: BaseEntity<CircleUserHomeEntity>?) {
                    userHomeLiveData.setValue(t)
                }

                override fun onFailure(e: String?) {
                    // Failures here carry 201 as their code, unlike the message-only constructor
                    // used by the other view models in this package.
                    userHomeLiveData.setValue(BaseEntity<CircleUserHomeEntity>(201,e))
                }
            })
    }

    /**
     * The working value is forwarded unchanged, and the reply is reported on actionLiveData.
     */
    fun followUser(id: String, working: Int) {
        ApiClient.get().follow(id, working)
            .compose(RxSchedulers.compose())
            .subscribe(object : HttpObserver<BaseEntity<Any>>() {
                override fun onSuccess(baseEntity: BaseEntity<Any>) {
                    actionLiveData.setValue(baseEntity)
                }

                override fun onFailure(e: String?) {
                    actionLiveData.setValue(BaseEntity<Any>(201,e))
                }
            })
    }

    /**
     * Sends the given integer through changeState and keeps the result in stateLiveData, apart
     * from follow results.
     */
    fun requestStateChange(status: Int) {
        ApiClient.get().changeState(status)
            .compose(RxSchedulers.compose())
            .subscribe(object : HttpObserver<BaseEntity<Any>>() {
                override fun onSuccess(baseEntity: BaseEntity<Any>) {
                    stateLiveData.setValue(baseEntity)
                }

                override fun onFailure(e: String?) {
                    stateLiveData.setValue(BaseEntity<Any>(201,e))
                }
            })
    }

    /**
     * This property is declared next to its request rather than with the other fields. Like every
     * property initializer, it runs during construction, before any method can be called.
     */
    private val receiveTaskLiveData = MutableLiveData<BaseEntity<Any>>()

    fun getReceiveTaskLiveData(): MutableLiveData<BaseEntity<Any>> = receiveTaskLiveData

    /**
     * 领取任务奖励；结果与失败都交给 receiveTaskLiveData
     */
    fun receiveTaskReward(taskId: Int) {
        ApiClient.get().receiveTask(taskId)
            .compose(RxSchedulers.compose())
            .subscribe(object : HttpObserver<BaseEntity<Any>>() {
                override fun onSuccess(baseEntity: BaseEntity<Any>) {
                    receiveTaskLiveData.setValue(baseEntity)
                }

                override fun onFailure(e: String?) {
                    receiveTaskLiveData.setValue(BaseEntity<Any>(201, e))
                }
            })
    }
}
