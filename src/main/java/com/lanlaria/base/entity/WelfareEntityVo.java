/*
 * Combines the welfare register data with a page of benefit items.
 */
package com.lanlaria.base.entity;

import java.io.Serializable;

public class WelfareEntityVo implements Serializable {
    public WelfareRegisterEntity welfareRegisterEntity;
    public BenefitItemVo benefitItemVo;
}
