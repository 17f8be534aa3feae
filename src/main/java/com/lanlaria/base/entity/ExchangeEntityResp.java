/*
 * An int balance together with a paged rice_log_list.
 */
package com.lanlaria.base.entity;

public class ExchangeEntityResp {
    public int balance;
    public ExchangeEntityVo rice_log_list;
}
