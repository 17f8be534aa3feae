/*
 * The current score total together with one page of score log rows.
 */
package com.lanlaria.android.lanlaria.entitys;

import java.io.Serializable;

public class IntegralRecordEntityVo implements Serializable{
    public String score;
    public IntegralRecordListEntity score_log_list;
}
