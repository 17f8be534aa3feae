/*
 * Print order detail read from snake_case JSON keys, holding ids, int status and payment codes,
 * paper counts, amounts, a note and a redirect URI.
 */
package com.lanlaria.android.lanlaria.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PrintOrderDetailEntity implements Serializable {
    @SerializedName("order_id")
    public String orderId;
    @SerializedName("cu_id")
    public String cuId;
    @SerializedName("user_id")
    public String userId;
    public int status;
    @SerializedName("print_id")
    public String printId;
    public int papers;
    /**
     * papers_free arrives as a String, while papers above is an int.
     */
    @SerializedName("papers_free")
    public String papersFree;
    /**
     * The two amounts differ in type: total_amount is a double and pay_amount below is an int.
     */
    @SerializedName("total_amount")
    public double totalAmount;
    public String note;
    public int payment;
    @SerializedName("pay_amount")
    public int payAmount;
    @SerializedName("redirect_uri")
    public String redirectUri;
    @SerializedName("buy_type")
    public int buyType;
}
