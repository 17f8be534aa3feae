/*
 * Carries a single token that is set only through the constructor.
 */
package com.lanlaria.base.entity;

public class JsCallBackEntity {
    public String token;

    public JsCallBackEntity(String token){
        this.token = token;
    }
}
