/*
 * Serializable price breakdown, all held as strings: total, deduction and amount payable.
 */
package com.lanlaria.ordercenter.entity;

import java.io.Serializable;

public class OrderCalculateEntity implements Serializable{

    public String order_total_price; //总计价格
    public String deduction_price; //抵扣价格
    public String order_pay_price; //应付价格

}
