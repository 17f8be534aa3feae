/*
 * Serializable pair of a member's name and mobile number, held as strings.
 */
package com.lanlaria.ordercenter.entity;

import java.io.Serializable;

public class OrderMemberInfo implements Serializable{

    public String member_name;
    public String member_mobile;
}
