package com.lanlaria.paycenter

import android.app.Activity
import com.lanlaria.android.lanlaria.base.LanlariaApplication
import com.lanlaria.paycenter.alipay.AlipayPayment
import com.tencent.mm.opensdk.modelpay.PayReq
import io.reactivex.Flowable
import org.json.JSONObject

/**
 * 第三方支付：微信、支付宝，结果以 true（已支付）/ false 发出
 */
class PayClient(private val activity: Activity) {

    /**
     * payInfo is the server's pay data as JSON; the request goes out through the app's IWXAPI and
     * WeChat's answer comes back as a PayResult on RxBus. When WeChat cannot take the request the
     * answer is false at once.
     */
    fun payWechat(payInfo: String): Flowable<Boolean> {
        // A payInfo that is not JSON throws here, before any request goes out.
        val json = JSONObject(payInfo)
        val req = PayReq()
        req.appId = json.optString("appid")
        req.partnerId = json.optString("partnerid")
        req.prepayId = json.optString("prepayid")
        req.nonceStr = json.optString("noncestr")
        req.timeStamp = json.optString("timestamp")
        // When the server sends no package, "Sign=WXPay" is used.
        req.packageValue = json.optString("package", "Sign=WXPay")
        req.sign = json.optString("sign")
        val api = LanlariaApplication.wxApi
        // With no IWXAPI, or when sendReq refuses, the caller gets false without waiting for
        // WeChat.
        if (api == null || !api.sendReq(req)) {
            return Flowable.just(false)
        }
        // take(1) ends the stream after the first PayResult, so each pay call gives one answer.
        return RxBus.instance.toFlowable(PayResult::class.java).take(1).map { it.success }
    }

    /**
     * orderInfo is the signed order string the server made for Alipay.
     */
    fun payAlipay(orderInfo: String): Flowable<Boolean> {
        return AlipayPayment.pay(activity, orderInfo).map { it.success }
    }
}
