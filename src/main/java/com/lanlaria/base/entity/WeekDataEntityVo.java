/*
 * Maps the JSON object keys "1" to "5" onto day1 to day5, each a WeekDataEntity.
 */
package com.lanlaria.base.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WeekDataEntityVo implements Serializable {
    /**
     * Gson fills fields by these names, so another key such as "6" has no field and is dropped.
     */
    @SerializedName("1")
    public WeekDataEntity day1;
    @SerializedName("2")
    public WeekDataEntity day2;
    @SerializedName("3")
    public WeekDataEntity day3;
    @SerializedName("4")
    public WeekDataEntity day4;
    @SerializedName("5")
    public WeekDataEntity day5;
}
