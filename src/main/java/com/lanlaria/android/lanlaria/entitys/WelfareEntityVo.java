/*
 * Pairs the benefit items with the welfare sign-in data in one serializable object.
 */
package com.lanlaria.android.lanlaria.entitys;

import com.lanlaria.android.lanlaria.entity.BenefitItemVo;

import java.io.Serializable;

public class WelfareEntityVo implements Serializable {
    public BenefitItemVo benefitItemVo;
    public WelfareRegisterEntity welfareRegisterEntity;
}
