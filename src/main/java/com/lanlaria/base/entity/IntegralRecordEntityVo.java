/*
 * The current score as a string plus a paged score_log_list.
 */
package com.lanlaria.base.entity;

import java.io.Serializable;

public class IntegralRecordEntityVo implements Serializable{
    public String score;
    public IntegralRecordListEntity score_log_list;
}
