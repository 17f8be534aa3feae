/*
 * Serializable print order detail filled by Gson, with @SerializedName linking snake_case JSON
 * keys to camelCase fields. The fields status, payment, papers and note have matching names and
 * map directly. Amounts use mixed types: payAmount is an int, totalAmount a double and papersFree
 * a string.
 */
package com.lanlaria.base.entity.store;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PrintOrderDetailEntity implements Serializable {
    public int status;
    @SerializedName("buy_type")
    public int buyType;
    @SerializedName("pay_amount")
    public int payAmount;
    @SerializedName("cu_id")
    public String cuId;
    @SerializedName("order_id")
    public String orderId;
    public int payment;
    @SerializedName("total_amount")
    public double totalAmount;
    @SerializedName("print_id")
    public String printId;
    @SerializedName("user_id")
    public String userId;

    public int papers;
    @SerializedName("papers_free")
    public String papersFree;
    public String note;
    @SerializedName("redirect_uri")
    public String redirectUri;
}
