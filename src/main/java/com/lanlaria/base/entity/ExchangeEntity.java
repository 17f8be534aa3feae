/*
 * One rice log entry with amount, time, remark and type, all kept as strings.
 */
package com.lanlaria.base.entity;

public class ExchangeEntity {
    public String rice_num;
    public String created_at;
    public String remark;
    public String type;
}
