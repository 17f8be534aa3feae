/*
 * Fetches the coupons usable for an order, page by page, and holds the coupon currently chosen.
 * requestCoupons posts each response to couponList, which the selecting screen observes; a failure
 * is posted as BaseEntity(201, message). couponEntity is set when that screen matches its default
 * coupon and is read when the choice is sent back.
 */
package com.lanlaria.ordercenter.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.lanlaria.base.entity.BaseEntity
import com.lanlaria.base.entity.OrderTypeEnum
import com.lanlaria.base.extensions.autoDispose
import com.lanlaria.base.viewmodel.BaseViewModel
import com.lanlaria.http.rx.HttpObserver
import com.lanlaria.http.rx.RxSchedulers
import com.lanlaria.ordercenter.api.OrderApiHolder
import com.lanlaria.ordercenter.entity.CouponEntity
import com.lanlaria.ordercenter.entity.CouponListEntity

@Suppress("UNCHECKED_CAST")
class SelectCouponViewModel : BaseViewModel() {

    val couponEntity = MutableLiveData<CouponEntity>()

    val couponList = MutableLiveData<BaseEntity<CouponListEntity>>()

    /**
     * 获取优惠券列表
     *
     * @param account_id 企业id
     * @param order_code 订单code
     * @param currentPage 当前页码
     * @param orderType 订单类型
     */
    fun requestCoupons(
        account_id: String,
        order_code: String,
        currentPage: Int,
        orderType: Int
    ) {
        // COFFEE orders query the store coupon list without account_id; every other type queries
        // the order coupon list and passes account_id.
        val observable = if (orderType == OrderTypeEnum.COFFEE.type) OrderApiHolder.service.fetchStoreCouponList(order_code, currentPage) else OrderApiHolder.service.fetchOrderCouponList(account_id, order_code, currentPage)
        observable.compose(RxSchedulers.toMain())
                .autoDispose(this)
                .subscribe(object : HttpObserver<BaseEntity<CouponListEntity>>() {
                    override fun onSuccess(baseEntity: BaseEntity<CouponListEntity>) {
                        couponList.postValue(baseEntity)
                    }

                    override fun onFailure(message: String) {
                        // The fixed code 201 with the message gives failures the same BaseEntity
                        // shape as server replies.
                        couponList.postValue(BaseEntity(201, message))
                    }
                })
    }

}
