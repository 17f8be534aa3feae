/*
 * Runs three independent requests for the ticket selection screen: the package list for an id,
 * selecting goods for an order, and fetching payment data for an order. Each request posts its
 * result, success or failure, to its own LiveData field, so one request never overwrites another's
 * field. The methods share no state, and nothing here enforces an order between them; the caller
 * decides when each one runs.
 */
package com.lanlaria.mixpacetime.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.mixpacetime.api.ApiServiceHolder
import com.lanlaria.mixpacetime.entity.MTSelectTicketEntity
import com.lanlaria.mixpacetime.entity.SelectGoods

/**
 * 选择时光卷
 *
 */
class MTSelectTicketViewModel : BaseViewModel() {
    val ticketResult = MutableLiveData<BaseEntity<MTSelectTicketEntity>>()
    val goodsResult = MutableLiveData<BaseEntity<SelectGoods>>()
    /**
     * Typed as Any, so observers receive the payment payload without a shape known here and must
     * inspect or cast it themselves.
     */
    val payResult = MutableLiveData<BaseEntity<Any>>()

    // 获取时光卷套餐列表
    fun loadTicket(id: String) {
        ApiServiceHolder.getService().getTicket(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : HttpObserver<BaseEntity<MTSelectTicketEntity>>() {
                    override fun onSuccess(baseEntity: BaseEntity<MTSelectTicketEntity>) {
                        ticketResult.postValue(baseEntity)

                    }

                    override fun onFailure(message: String) {
                        // No explicit code is passed here, only the message, whereas several
                        // sibling ViewModels pass 201 alongside it.
                        ticketResult.postValue(BaseEntity<MTSelectTicketEntity>(message))
                    }

                })

    }

    // 选择时光卷
    fun selectTicket(hashId: Int, order_code: String, account_id: String, authorization: String?) {
        // authorization may be null and is handed to the service unchanged, as are the other
        // arguments.
        ApiServiceHolder.getService().selectGoods(hashId, order_code, account_id, authorization)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : HttpObserver<BaseEntity<SelectGoods>>() {
                    override fun onSuccess(baseEntity: BaseEntity<SelectGoods>) {
                        goodsResult.postValue(baseEntity)

                    }

                    override fun onFailure(message: String) {
                        goodsResult.postValue(BaseEntity<SelectGoods>(message))
                    }
                })
    }


    // 获取时光卷支付信息
    fun loadGoods(goods_id: String, order_code: String, account_id: String, authorization: String?) {
        // This method calls payActivityOrder and posts to payResult, not goodsResult. The third
        // request argument is always the literal 1, whatever the caller passes.
        ApiServiceHolder.getService().payActivityOrder(goods_id, order_code, 1, account_id, authorization)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : HttpObserver<BaseEntity<Any>>() {
                    override fun onSuccess(baseEntity: BaseEntity<Any>) {
                        payResult.postValue(baseEntity)

                    }

                    override fun onFailure(message: String) {
                        payResult.postValue(BaseEntity<Any>(message))
                    }
                })
    }
}
