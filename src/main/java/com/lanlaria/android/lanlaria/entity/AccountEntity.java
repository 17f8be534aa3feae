package com.lanlaria.android.lanlaria.entity;

import java.io.Serializable;

/**
 * An account's totals as /ucenter/getTeamAccount answers them: the rice balance and the number of
 * unused coupons.
 */
public class AccountEntity implements Serializable {

    /**
     * Both are kept as the strings sent; parse them before comparing or adding.
     */
    private String account;
    private String coupon_sum;

    public String getAccount() {
        return account;
    }

    public String getCoupon_sum() {
        return coupon_sum;
    }
}
