package com.lanlaria.android.lanlaria.opendoorcenter.bean;

import norrira.com.cn.deling.bean.KeyInfo;

import java.util.List;

/**
 * The Deling door cloud's registration answer: the user's keys, his Deling user id and token.
 */
public class JadeRegister {
    private List<KeyInfo> keys;
    private long userid;
    private String token;

    public List<KeyInfo> getKeys() {
        return keys;
    }

    public long getUserid() {
        return userid;
    }

    public String getToken() {
        return token;
    }
}
