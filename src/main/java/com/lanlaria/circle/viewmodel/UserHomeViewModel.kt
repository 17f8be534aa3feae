package com.lanlaria.circle.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.circle.CircleUserHomeEntity
import com.lanlaria.http.ApiClient
import com.lanlaria.http.rx.ApiObserver
import com.lanlaria.http.rx.RxSchedulers

class UserHomeViewModel : CommentViewModel() {

    private val userHomeLiveData = MutableLiveData<BaseEntity<CircleUserHomeEntity>>()
    private val actionLiveData = MutableLiveData<BaseEntity<Any>>()
    private val stateLiveData = MutableLiveData<BaseEntity<Any>>()
    /**
     * Exposed through a getter but never set in this class.
     */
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

    fun loadUserHome(other_member_id: String) {
        ApiClient.get().getUserHome(other_member_id)
            .a(RxSchedulers.compose())
            .c(object : ApiObserver<BaseEntity<CircleUserHomeEntity>>() {
                override fun onSuccess(t: BaseEntity<CircleUserHomeEntity>?) {
                    userHomeLiveData.a(t)
                }

                override fun onFailure(e: String?) {
                    // Failures are wrapped with code 201 together with the message, unlike the
                    // message-only wrapper used by the other view models here.
                    userHomeLiveData.a(BaseEntity<CircleUserHomeEntity>(201,e))
                }
            })
    }

    /**
     * Follow results share actionLiveData, so any other action added later would share this
     * observer too.
     */
    fun followUser(id: String, working: Int) {
        ApiClient.get().follow(id, working)
            .a(RxSchedulers.compose())
            .c(object : ApiObserver<BaseEntity<Any>>() {
                override fun onSuccess(baseEntity: BaseEntity<Any>) {
                    actionLiveData.a(baseEntity)
                }

                override fun onFailure(e: String?) {
                    actionLiveData.a(BaseEntity<Any>(201,e))
                }
            })
    }

    /**
     * State changes report through their own LiveData so they do not mix with follow results.
     */
    fun requestStateChange(status: Int) {
        ApiClient.get().changeState(status)
            .a(RxSchedulers.compose())
            .c(object : ApiObserver<BaseEntity<Any>>() {
                override fun onSuccess(baseEntity: BaseEntity<Any>) {
                    stateLiveData.a(baseEntity)
                }

                override fun onFailure(e: String?) {
                    stateLiveData.a(BaseEntity<Any>(201,e))
                }
            })
    }


}
