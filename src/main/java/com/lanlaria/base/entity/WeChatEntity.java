/*
 * Serializable holder for access and refresh tokens, their expires_in lifetime, and the openid,
 * scope and unionid values.
 */
package com.lanlaria.base.entity;

import java.io.Serializable;

public class WeChatEntity implements Serializable {

    public String access_token;
    public long expires_in;
    public String refresh_token;
    public String openid;
    public String scope;
    public String unionid;
}
