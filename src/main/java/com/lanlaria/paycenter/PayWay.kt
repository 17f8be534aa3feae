package com.lanlaria.paycenter

enum class PayWay {
    ALIPAY,      //支付宝
    WECHATPAY,    //微信
    OTHERS
}
