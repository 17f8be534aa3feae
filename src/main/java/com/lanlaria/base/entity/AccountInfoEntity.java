/*
 * One account's total, coupon count, id and coupon list, with JSON keys mapped onto Java names.
 */
package com.lanlaria.base.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AccountInfoEntity implements Serializable {
    /**
     * JSON key account_mili fills accountTotal as a long.
     */
    @SerializedName("account_mili")
    public long accountTotal;
    @SerializedName("coupon_sum")
    public int couponSum;
    @SerializedName("account_id")
    public String accountId;

    @SerializedName("coupon_list")
    public List<CouponEntity> couponList;
}
