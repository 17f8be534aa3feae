/*
 * Serializable holder for an order member's name and mobile number strings.
 */
package com.lanlaria.base.entity.order;

import java.io.Serializable;

public class OrderMemberInfo implements Serializable {
    public String member_name;
    public String member_mobile;
}
