/*
 * Runs an Alipay payment as a single-item Flowable. Subscribing creates a PayTask for the
 * activity, and map calls payV2 with the order string, then turns the parsed result into a
 * PayResult. subscribeOn(io) runs both steps on the io scheduler and observeOn(io) keeps delivery
 * there, so callers must switch threads before touching views.
 */
package com.lanlaria.paycenter.alipay

import android.app.Activity

import com.alipay.sdk.app.PayTask
import com.elvishew.xlog.XLog
import com.lanlaria.paycenter.PayResult

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

object AlipayPayment {

    fun pay(activity: Activity, orderInfo: String): Flowable<PayResult> {
        return Flowable.create(PayTaskEmitter(activity), BackpressureStrategy.ERROR)
            .map(PayTaskMapper(orderInfo))
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
    }

    private fun payAndParse(task: PayTask, orderInfo: String): PayResult {
        val result = task.payV2(orderInfo, true)
        val payResult = PayResultParser(result)

        // Only status "9000" counts as success; any other status is logged with its memo under the
        // tag Rxpay and reported as failure.
        return if (payResult.resultStatus == "9000") {
            PayResult(true)
        } else {
            XLog.tag("Rxpay").d(payResult.resultStatus + "," + payResult.memo)
            PayResult(false)
        }
    }

    private class PayTaskEmitter(private val activity: Activity) : FlowableOnSubscribe<PayTask> {
        override fun subscribe(e: FlowableEmitter<PayTask>) {
            e.onNext(PayTask(activity))
            e.onComplete()
        }
    }

    private class PayTaskMapper(private val orderInfo: String) : Function<PayTask, PayResult> {
        override fun apply(payTask: PayTask): PayResult {
            return payAndParse(payTask, orderInfo)
        }
    }
}
