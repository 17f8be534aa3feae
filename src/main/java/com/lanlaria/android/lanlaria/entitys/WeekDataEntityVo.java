/*
 * Gson fills day1 through day5 from the JSON keys "1" to "5" through SerializedName; a missing key
 * leaves its field null, and keys beyond these are not mapped.
 */
package com.lanlaria.android.lanlaria.entitys;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WeekDataEntityVo implements Serializable{
    @SerializedName("1") public WeekDataEntity day1;
    @SerializedName("2") public WeekDataEntity day2;
    @SerializedName("3") public WeekDataEntity day3;
    @SerializedName("4") public WeekDataEntity day4;
    @SerializedName("5") public WeekDataEntity day5;
}
