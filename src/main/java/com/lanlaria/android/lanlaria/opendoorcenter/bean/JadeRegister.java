/*
 * Read-only holder of a user id, a token and a list of KeyInfo keys. No code in the class sets
 * these fields, so they are filled from outside it.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.bean;

import norrira.com.cn.deling.bean.KeyInfo;

import java.util.List;

/**
 * 德令第三方注册的结果：用户、令牌和钥匙串
 */
public class JadeRegister {
    private String userid;
    private String token;
    private List<KeyInfo> keys;

    public String getUserid() {
        return userid;
    }

    public String getToken() {
        return token;
    }

    public List<KeyInfo> getKeys() {
        return keys;
    }
}
