/*
 * Serializable price breakdown with total, deduction and payable amounts, all held as strings.
 */
package com.lanlaria.base.entity.order;

import java.io.Serializable;

public class OrderCalculateEntity implements Serializable {
    public String order_total_price;
    public String deduction_price;
    public String order_pay_price;
}
