/*
 * One weekday's sign-in data: number, name, status, sign count and its label, and the scores for
 * signing and supplementing.
 */
package com.lanlaria.base.entity;

import java.io.Serializable;

public class WeekDataEntity implements Serializable {
    public int week_num;
    public int status;
    public int week_sign_times_score;
    public int week_supplement_times_score;
    public int week_sign_times;
    public String week_name;
    public String week_sign_times_name;
}
