/*
 * Points data read from renamed keys: score into totalPoint, cost into productCost and goods_id
 * into goodsId, all as Strings.
 */
package com.lanlaria.android.lanlaria.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 积分实体类
 */
public class PointProduct implements Serializable{

    @SerializedName("score")
    public String totalPoint;

    @SerializedName("cost")
    public String productCost;

    @SerializedName("goods_id")
    public String goodsId;
}
