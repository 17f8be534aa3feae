package com.lanlaria.teamcenter.viewmodel

import androidx.lifecycle.p

import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.team.TeamHeatEntityVO
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.ApiClient
import com.lanlaria.http.rx.ApiObserver
import com.lanlaria.http.rx.RxSchedulers

/**
 * Exposes the team heat response; failures are also posted here, so observers receive both
 * outcomes through this one value.
 */
class AnimalHeatViewModel : BaseViewModel() {
    val result = p<BaseEntity<TeamHeatEntityVO>>()

    fun loadHeat(teamId: String, page: Int) {
        ApiClient.api().getTeamHeat(teamId, page)
                .a(RxSchedulers.io_main())
                .c(object : ApiObserver<BaseEntity<TeamHeatEntityVO>>() {
                    override fun onSuccess(baseEntity: BaseEntity<TeamHeatEntityVO>) {
                        result.a(baseEntity)
                    }

                    override fun onFailure(message: String) {
                        // Wraps the failure message in a BaseEntity so the observer receives
                        // errors through the same result as successes.
                        result.a(BaseEntity(message))
                    }
                })
    }
}
