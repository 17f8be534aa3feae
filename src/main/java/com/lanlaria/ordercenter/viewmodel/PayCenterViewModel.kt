/*
 * Drives the payment screen's network calls: loading pay details, submitting a payment, creating a
 * rice-payment recharge order and calculating the fee. Each method chooses an endpoint from the
 * order type where needed and subscribes through RxSchedulers.toMain. It then posts the result to
 * its own LiveData, so observers of one call never see another call's responses. Network failures
 * are turned into BaseEntity(201, message), letting observers handle errors and server replies
 * through one type.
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
import com.lanlaria.ordercenter.entity.OrderCalculateEntity
import com.lanlaria.ordercenter.entity.OrderPayEntity
import com.lanlaria.ordercenter.entity.PayEntityVo

class PayCenterViewModel : BaseViewModel() {

    /**
     * Filled by requestPayEntity with the outcome of submitting a payment.
     */
    val payResult = MutableLiveData<BaseEntity<PayEntityVo>>()

    /**
     * Filled by payWithRice with the recharge order's pay parameters.
     */
    val riceResult = MutableLiveData<BaseEntity<PayEntityVo>>()

    /**
     * Filled by requestPay with the pay details for an order.
     */
    val orderPayResult = MutableLiveData<BaseEntity<OrderPayEntity>>()

    /**
     * Filled by requestCalculate with the computed fee.
     */
    val calculateResult = MutableLiveData<BaseEntity<OrderCalculateEntity>>()

    /**
     * 获取支付详情信息
     */
    fun requestPay(
        orderType: Int,
        order_code: String,
        activityId: String?,
        couponId: String?,
        remark: String?
    ) {
        // Only the ACTIVITY branch sends couponId and remark; for every other order type they are
        // ignored.
        val observable = when {
            orderType == OrderTypeEnum.COFFEE.type -> OrderApiHolder.service.fetchStoreConfirmPayInfo(
                order_code
            )
            orderType == OrderTypeEnum.PRINT.type -> OrderApiHolder.service.fetchBrocadeOrderToPay(
                order_code
            )
            orderType == OrderTypeEnum.MT.type -> OrderApiHolder.service.fetchKtMemberOrderToPay(
                order_code
            )
            orderType == OrderTypeEnum.ACTIVITY.type -> OrderApiHolder.service.activityOrderToPay(
                activityId!!,
                order_code,
                couponId,
                remark
            )
            else -> OrderApiHolder.service.fetchOrderToPay(order_code)
        }
        observable.compose(RxSchedulers.toMain())
            .autoDispose(this)
            .subscribe(object : HttpObserver<BaseEntity<OrderPayEntity>>() {
                override fun onSuccess(baseEntity: BaseEntity<OrderPayEntity>) {
                    orderPayResult.postValue(baseEntity)
                }

                override fun onFailure(message: String) {
                    orderPayResult.postValue(BaseEntity(201, message))
                }
            })

    }

    /**
     * 支付
     *
     * @param payType  支付方式
     * @param order_code     订单code
     */
    fun requestPayEntity(
        orderType: Int,
        payType: Int,
        order_code: String,
        account_id: String?,
        couponId: String?,
        activityId: String?
    ) {
        // The endpoints take payType and order_code in different orders, so check each signature
        // when adding a branch; the COFFEE branch sends no account_id.
        val observable = when {
            orderType == OrderTypeEnum.COFFEE.type -> OrderApiHolder.service.submitStoreOrder(
                payType,
                order_code,
                couponId
            )
            orderType == OrderTypeEnum.PRINT.type -> OrderApiHolder.service.payBrocadeOrder(
                order_code,
                payType,
                account_id,
                couponId
            )
            orderType == OrderTypeEnum.MT.type -> OrderApiHolder.service.payKtMemberOrder(
                order_code,
                payType,
                account_id,
                couponId
            )
            orderType == OrderTypeEnum.ACTIVITY.type -> OrderApiHolder.service.payActivityOrder(
                activityId!!,
                order_code,
                payType,
                account_id,
                couponId
            )
            else -> OrderApiHolder.service.payOrder(payType, order_code, account_id, couponId)
        }
        observable.compose(RxSchedulers.toMain())
            .autoDispose(this)
            .subscribe(object : HttpObserver<BaseEntity<PayEntityVo>>() {
                override fun onSuccess(baseEntity: BaseEntity<PayEntityVo>) {
                    payResult.postValue(baseEntity)
                }

                override fun onFailure(message: String) {
                    payResult.postValue(BaseEntity(201, message))
                }
            })
    }

    /**
     * 大米支付获取支付参数，并创建订单
     */
    fun payWithRice(orderCode: Int, riceNum: String, accountId: String?) {
        // orderCode is an Int here and is passed last, after accountId and riceNum.
        OrderApiHolder.service.createRechargeOrder(accountId, riceNum, orderCode)
            .compose(RxSchedulers.toMain())
            .subscribe(object : HttpObserver<BaseEntity<PayEntityVo>>() {
                override fun onSuccess(baseEntity: BaseEntity<PayEntityVo>) {
                    riceResult.postValue(baseEntity)
                }

                override fun onFailure(message: String) {
                    riceResult.postValue(BaseEntity(201, message))
                }
            })
    }

    /**
     * 获取计算费用接口
     * @param accountId 企业id
     * @param code 订单code
     * @param couponId 优惠券id
     * @param orderType 订单type
     */
    fun requestCalculate(
        accountId: String?,
        code: String?,
        couponId: String?,
        orderType: Int
    ) {
        // COFFEE orders are calculated without accountId; every other type uses calculateOrder and
        // passes it along.
        val result =
            if (orderType == OrderTypeEnum.COFFEE.type) OrderApiHolder.service.calculateStoreOrder(
                code,
                couponId
            ) else OrderApiHolder.service.calculateOrder(accountId, code, couponId)
        result.compose(RxSchedulers.toMain())
            .subscribe(object : HttpObserver<BaseEntity<OrderCalculateEntity>>() {
                override fun onSuccess(baseEntity: BaseEntity<OrderCalculateEntity>) {
                    calculateResult.postValue(baseEntity)
                }

                override fun onFailure(message: String) {
                    calculateResult.postValue(BaseEntity(201, message))
                }
            })
    }


}
