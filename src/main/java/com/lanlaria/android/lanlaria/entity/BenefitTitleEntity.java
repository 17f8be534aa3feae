/*
 * Holds the same left/right title pair as BenefitEntity, but is not Serializable and is filled
 * through its constructor.
 */
package com.lanlaria.android.lanlaria.entity;

/**
 * 专属福利跳转界面实体类
 */
public class BenefitTitleEntity {
    public String leftTitle ;
    public String rightTitle;

    public BenefitTitleEntity(String leftTitle, String rightTitle) {
        this.leftTitle = leftTitle;
        this.rightTitle = rightTitle;
    }
}
