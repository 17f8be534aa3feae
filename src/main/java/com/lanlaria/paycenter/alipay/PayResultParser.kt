package com.lanlaria.paycenter.alipay

/**
 * Reads the map PayTask.payV2 answers: resultStatus is Alipay's status code, memo its message.
 */
class PayResultParser(rawResult: Map<String, String>) {
    /**
     * Missing keys read as empty strings, never null.
     */
    val resultStatus: String = rawResult["resultStatus"] ?: ""
    val memo: String = rawResult["memo"] ?: ""
}
