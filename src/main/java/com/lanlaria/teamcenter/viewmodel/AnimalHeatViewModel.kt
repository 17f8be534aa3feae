/*
 * Fetches one page of a team's heat data through ApiClient and publishes the outcome on result. An
 * observer sees either the server's BaseEntity or one built from the failure message. Each
 * loadHeat call starts a new request, and result holds whichever reply was posted last.
 */
package com.lanlaria.teamcenter.viewmodel

import android.arch.lifecycle.MutableLiveData

import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.team.TeamHeatEntityVO
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.ApiClient
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers

class AnimalHeatViewModel : BaseViewModel() {
    val result = MutableLiveData<BaseEntity<TeamHeatEntityVO>>()

    fun loadHeat(teamId: String, page: Int) {
        ApiClient.getInstance().getTeamHeat(teamId, page)
                .compose(RxSchedulers.ioToMain())
                .subscribe(object : HttpObserver<BaseEntity<TeamHeatEntityVO>>() {
                    override fun onSuccess(baseEntity: BaseEntity<TeamHeatEntityVO>) {
                        result.postValue(baseEntity)
                    }

                    override fun onFailure(message: String) {
                        result.postValue(BaseEntity(message))
                    }
                })
    }
}
