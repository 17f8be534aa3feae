/*
 * One score log row: the amount and the time as strings, plus its text.
 */
package com.lanlaria.android.lanlaria.entitys;

import java.io.Serializable;

public class IntegralRecordEntity implements Serializable {
    public String score_num;
    public String created_at;
    public String text;
}
