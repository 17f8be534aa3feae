package com.lanlaria.teamcenter.viewmodel

import androidx.lifecycle.p

import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.team.TeamHelpEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.ApiClient
import com.lanlaria.http.rx.ApiObserver
import com.lanlaria.http.rx.RxSchedulers

class TeamHelpViewModel : BaseViewModel() {
    /**
     * Exposes the help content; failures are also posted here, so observers receive both outcomes
     * through this one value.
     */
    val result = p<BaseEntity<TeamHelpEntity>>()

    fun loadHelp() {
        ApiClient.api().getTeamHelp()
                .a(RxSchedulers.io_main())
                .c(object : ApiObserver<BaseEntity<TeamHelpEntity>>() {
                    override fun onSuccess(baseEntity: BaseEntity<TeamHelpEntity>) {
                        result.a(baseEntity)
                    }

                    override fun onFailure(message: String) {
                        // Code 201 marks the failure so observers can tell it apart from a
                        // successful response.
                        result.a(BaseEntity(201, message))
                    }
                })
    }
}
