/*
 * Serializable account summary with an id, a long total, a coupon count and a coupon list; each
 * field is tied to its JSON key by @SerializedName.
 */
package com.lanlaria.android.lanlaria.entity;

import com.google.gson.annotations.SerializedName;


import java.io.Serializable;
import java.util.List;

public class AccountInfoEntity implements Serializable{

    @SerializedName("account_id")
    public String accountId;

    /**
     * The account_mili key is read into this long field named accountTotal.
     */
    @SerializedName("account_mili")
    public long accountTotal;

    @SerializedName("coupon_sum")
    public int couponSum;

    @SerializedName("coupon_list")
    public List<CouponEntity> couponList;

}
