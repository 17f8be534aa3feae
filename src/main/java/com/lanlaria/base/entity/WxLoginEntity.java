/*
 * Login result holding access_token, openid, status, phone and token.
 */
package com.lanlaria.base.entity;

import java.io.Serializable;

public class WxLoginEntity implements Serializable {
    public String access_token;
    public String openid;
    public int status;
    public String phone;
    public String token;
}
