/*
 * Left and right title strings; unlike BenefitTitleEntity it has no constructor and is
 * Serializable.
 */
package com.lanlaria.base.entity;

import java.io.Serializable;

public class BenefitEntity implements Serializable{
    public String leftTitle;
    public String rightTitle;
}
