/*
 * Breakfast order row; every field, status and size included, is a String.
 */
package com.lanlaria.android.lanlaria.entity;

import java.io.Serializable;

/**
 * 简易早餐id实体类
 */

public class BreakfastItem implements Serializable{

    public String name;
    public String sendTime;
    public String orederTime;
    public String status;
    public String size;
}
