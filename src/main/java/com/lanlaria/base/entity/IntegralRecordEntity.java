/*
 * One score log row: time, score change and text, all strings.
 */
package com.lanlaria.base.entity;

import java.io.Serializable;

public class IntegralRecordEntity implements Serializable{
    public String created_at;
    public String score_num;
    public String text;
}
