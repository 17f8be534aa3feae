package com.lanlaria.imcenter.entity

import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * position, transformer, isSuc and text are mutable, so the same wrapper can be updated in place
 * after it is created.
 */
class AliceAudioMsg(val msg: IMMessage, var position: Int, var transformer: Boolean = false, var isSuc: Boolean = false, var text: String = "") {

}
