/*
 * Serializable pair of left and right title strings.
 */
package com.lanlaria.android.lanlaria.entity;

import java.io.Serializable;

/**
 * 专属福利跳转界面实体类
 */
public class BenefitEntity implements Serializable{
    public String leftTitle;
    public String rightTitle;
}
