/*
 * Loads the detail of one points-exchange goods item and submits an exchange request. Each call
 * posts its result to its own LiveData. Both requests run on the io scheduler and deliver on the
 * main thread. A failure is posted as a BaseEntity wrapping the error message rather than through
 * a separate error channel.
 */
package com.lanlaria.android.lanlaria.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.ScoreGoodDetailEntityVo
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.ApiClient
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers

class PointExchangeGoodDetailViewModel : BaseViewModel() {

    val goodDetail = MutableLiveData<BaseEntity<ScoreGoodDetailEntityVo>>()
    /**
     * Typed Any because the entity carries no specific payload type here.
     */
    val exchangeResult = MutableLiveData<BaseEntity<Any>>()

    fun loadGoodDetail(id: String) {
        ApiClient.getInstance().getScoreGoodDetail(id)
            .compose(RxSchedulers.ioToMain())
            .subscribe(object : HttpObserver<BaseEntity<ScoreGoodDetailEntityVo>>() {
                override fun onSuccess(baseEntity: BaseEntity<ScoreGoodDetailEntityVo>) {
                    goodDetail.setValue(baseEntity)
                }

                override fun onFailure(message: String) {
                    goodDetail.setValue(BaseEntity(message))
                }
            })
    }

    /**
     * Each call starts an independent request. Repeated calls send repeated requests, and each
     * result overwrites exchangeResult.
     */
    fun exchange(goods_id: String) {
        ApiClient.getInstance().exchangeScoreGood(goods_id)
            .compose(RxSchedulers.ioToMain())
            .subscribe(object : HttpObserver<BaseEntity<Any>>() {
                override fun onSuccess(baseEntity: BaseEntity<Any>) {
                    exchangeResult.setValue(baseEntity)
                }

                override fun onFailure(message: String) {
                    exchangeResult.setValue(BaseEntity(message))
                }
            })

    }
}
