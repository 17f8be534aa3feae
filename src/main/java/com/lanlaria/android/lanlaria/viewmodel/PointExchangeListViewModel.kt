package com.lanlaria.android.lanlaria.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.ScoreGoodPageEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.ApiClient
import com.lanlaria.http.rx.ApiObserver
import com.lanlaria.http.rx.RxSchedulers

/**
 * Fetches one page of points-exchange goods.
 */
class PointExchangeListViewModel : BaseViewModel() {
    val goodPage = MutableLiveData<BaseEntity<ScoreGoodPageEntity>>()

    /**
     * Every page goes to the same goodPage, so observers must track which page they asked for.
     */
    fun loadGoods(page: Int) {
        ApiClient.getApi().getScoreGoodList(page)
            .compose(RxSchedulers.ioMain())
            .subscribe(object : ApiObserver<BaseEntity<ScoreGoodPageEntity>>() {
                override fun onSuccess(baseEntity: BaseEntity<ScoreGoodPageEntity>) {
                    goodPage.a(baseEntity)
                }

                // A failure reaches observers as BaseEntity(message) on goodPage.
                override fun onFailure(message: String) {
                    goodPage.a(BaseEntity(message))
                }
            })

    }
}
