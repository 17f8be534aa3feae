/*
 * Loads one team's details by id and posts the outcome to teamDetailResult.
 */
package com.lanlaria.teamcenter.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.teamcenter.api.TeamPaymentApi
import com.lanlaria.teamcenter.entity.FriendTeamEntity

/**
 * 军团详情ViewModel
 */
class TeamDetailViewModel : BaseViewModel() {

    val teamDetailResult = MutableLiveData<BaseEntity<FriendTeamEntity>>()

    /**
     * A null teamId is not checked here and goes to the API unchanged.
     */
    fun loadTeamDetail(teamId: String?) {
        TeamPaymentApi.getPayApi().getTeamDetail(teamId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : HttpObserver<BaseEntity<FriendTeamEntity>>() {
                    override fun onSuccess(baseEntity: BaseEntity<FriendTeamEntity>) {
                        teamDetailResult.postValue(baseEntity)
                    }

                    override fun onFailure(message: String) {
                        // A failure still produces a value, built from code 201 and the message,
                        // so one observer handles both success and failure.
                        teamDetailResult.postValue(BaseEntity(201, message))
                    }
                })
    }
}
