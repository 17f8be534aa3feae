package com.lanlaria.imcenter.entity

import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * position, transformer, suc and text are mutable, so the same wrapper can be updated in place
 * after it is created.
 */
class AliceAudioMsg(val msg: IMMessage, var position: Int, var transformer: Boolean = false, var suc: Boolean = false, var text: String = "") {

}
