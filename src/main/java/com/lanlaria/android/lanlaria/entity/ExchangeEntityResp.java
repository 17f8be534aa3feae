/*
 * Response holding an int balance and a nested ExchangeEntityVo page of records.
 */
package com.lanlaria.android.lanlaria.entity;

/**
 * 福利预约成功状态界面
 */

public class ExchangeEntityResp {

    public int balance;
    public ExchangeEntityVo rice_log_list;

}
