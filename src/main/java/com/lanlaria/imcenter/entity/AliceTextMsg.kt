package com.lanlaria.imcenter.entity

import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * Description: 文字消息，只包装了一条文字消息
 */
class AliceTextMsg(val msg: IMMessage)
