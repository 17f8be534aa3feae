/*
 * Left and right title strings that are set together through the constructor; there is no
 * no-argument constructor.
 */
package com.lanlaria.base.entity;

public class BenefitTitleEntity {
    public String leftTitle;
    public String rightTitle;

    public BenefitTitleEntity(String leftTitle, String rightTitle) {
        this.leftTitle = leftTitle;
        this.rightTitle = rightTitle;
    }
}
