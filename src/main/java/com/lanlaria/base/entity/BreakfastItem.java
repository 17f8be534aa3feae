/*
 * Breakfast order row with sendTime, orederTime, name, status and size, all as strings.
 */
package com.lanlaria.base.entity;

import java.io.Serializable;

public class BreakfastItem implements Serializable{
    public String sendTime;
    public String orederTime;
    public String name;
    public String status;
    public String size;
}
