/*
 * Wraps one token string, set through the class's only constructor.
 */
package com.lanlaria.android.lanlaria.entity;

/**
 * 支付宝支付签约回调实体
 */

public class JsCallBackEntity {

    public String token;

    public JsCallBackEntity(String token) {
        this.token = token;
    }
}
