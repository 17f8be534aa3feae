/*
 * Requests the team help content from ApiClient and posts the outcome to result. On success that
 * is the server's BaseEntity; otherwise it is one built from 201 and the failure message. Each
 * loadHelp call issues a fresh request.
 */
package com.lanlaria.teamcenter.viewmodel

import android.arch.lifecycle.MutableLiveData

import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.team.TeamHelpEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.ApiClient
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers

class TeamHelpViewModel : BaseViewModel() {
    val result = MutableLiveData<BaseEntity<TeamHelpEntity>>()

    fun loadHelp() {
        ApiClient.getInstance().getTeamHelp()
                .compose(RxSchedulers.ioToMain())
                .subscribe(object : HttpObserver<BaseEntity<TeamHelpEntity>>() {
                    override fun onSuccess(baseEntity: BaseEntity<TeamHelpEntity>) {
                        result.postValue(baseEntity)
                    }

                    override fun onFailure(message: String) {
                        result.postValue(BaseEntity(201, message))
                    }
                })
    }
}
