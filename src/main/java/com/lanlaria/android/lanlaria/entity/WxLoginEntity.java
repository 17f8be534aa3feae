/*
 * Login result holding an openid, a token, an access_token, a phone and an int status code.
 */
package com.lanlaria.android.lanlaria.entity;

import java.io.Serializable;

/**
 * 登录实体类
 */

public class WxLoginEntity implements Serializable{

    public String openid;
    public String token;
    public String phone;
    public int status;//status:0=未设置密码  1=已设置密码  2=未注册  3=微信未绑定Mixpace账号
    public String access_token;
}
