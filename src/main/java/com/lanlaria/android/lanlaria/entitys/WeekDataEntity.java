/*
 * One day of the weekly sign-in grid: the day label and number, the sign-in counts, the scores for
 * signing and for making up a day, and a status.
 */
package com.lanlaria.android.lanlaria.entitys;

import java.io.Serializable;

public class WeekDataEntity implements Serializable {

    public String week_name;

    public int week_num;

    public int week_sign_times_score;

    public int week_sign_times;

    public String week_sign_times_name;

    public int week_supplement_times_score;

    public int status;//签到状态

}
