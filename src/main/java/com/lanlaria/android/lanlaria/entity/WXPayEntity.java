package com.lanlaria.android.lanlaria.entity;

import java.io.Serializable;

/**
 * A WeChat Pay prepay order as the server signs it; PayUtils.wxPay hands it to the WeChat SDK.
 */
public class WXPayEntity implements Serializable {
    /**
     * The fields must be used exactly as the server signed them. Altering any value, even
     * timestamp's text, makes sign fail to match.
     */
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
