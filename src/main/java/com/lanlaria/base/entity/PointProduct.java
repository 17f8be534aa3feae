/*
 * Goods id, cost and score, each kept as a string.
 */
package com.lanlaria.base.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PointProduct implements Serializable {
    @SerializedName("goods_id")
    public String goodsId;
    /**
     * JSON cost fills productCost, and score below fills totalPoint.
     */
    @SerializedName("cost")
    public String productCost;
    @SerializedName("score")
    public String totalPoint;
}
