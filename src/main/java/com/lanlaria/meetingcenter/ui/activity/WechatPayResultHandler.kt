/*
 * Receives the WeChat payment result as an Rx success consumer and takes no action on it, whatever
 * its value, null included.
 */
package com.lanlaria.meetingcenter.ui.activity

import io.reactivex.functions.Consumer

object WechatPayResultHandler : Consumer<Boolean?> {
    override fun accept(result: Boolean?) {
        handleResult(result)
    }

    private fun handleResult(result: Boolean?) {
        // 微信不做回调处理
    }
}
