/*
 * Fetches one page of points-exchange goods by page number and publishes it through goodPage.
 * Failures are posted there too, as a BaseEntity holding the message.
 */
package com.lanlaria.android.lanlaria.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.ScoreGoodPageEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.ApiClient
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers

class PointExchangeListViewModel : BaseViewModel() {
    val goodPage = MutableLiveData<BaseEntity<ScoreGoodPageEntity>>()

    /**
     * Each page overwrites goodPage, so the observer has to append pages to its list and track
     * which page it asked for.
     */
    fun loadGoods(page: Int) {
        ApiClient.getInstance().getScoreGoodList(page)
            .compose(RxSchedulers.ioToMain())
            .subscribe(object : HttpObserver<BaseEntity<ScoreGoodPageEntity>>() {
                override fun onSuccess(baseEntity: BaseEntity<ScoreGoodPageEntity>) {
                    goodPage.setValue(baseEntity)
                }

                override fun onFailure(message: String) {
                    goodPage.setValue(BaseEntity(message))
                }
            })

    }
}
