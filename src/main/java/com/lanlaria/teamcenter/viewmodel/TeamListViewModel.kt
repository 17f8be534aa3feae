/*
 * Loads one page of the team list and posts the result to teamListResult. A failure posts a
 * BaseEntity built from code 201 and the message.
 */
package com.lanlaria.teamcenter.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.teamcenter.api.TeamPaymentApi
import com.lanlaria.teamcenter.entity.FriendTeamEntityVo

/**
 * 军团列表ViewModel
 */
class TeamListViewModel : BaseViewModel() {

    val teamListResult = MutableLiveData<BaseEntity<FriendTeamEntityVo>>()

    /**
     * Each call posts just the page it requested. Appending pages to what was loaded before is
     * left to the observer.
     */
    fun loadTeamList(page: Int) {
        TeamPaymentApi.getPayApi().getTeamList(page)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : HttpObserver<BaseEntity<FriendTeamEntityVo>>() {
                    override fun onSuccess(baseEntity: BaseEntity<FriendTeamEntityVo>) {
                        teamListResult.postValue(baseEntity)
                    }

                    override fun onFailure(message: String) {
                        teamListResult.postValue(BaseEntity(201, message))
                    }
                })
    }
}
