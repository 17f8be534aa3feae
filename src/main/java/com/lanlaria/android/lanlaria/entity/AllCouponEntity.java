package com.lanlaria.android.lanlaria.entity;

import java.util.List;

/**
 * One page of the older coupon list: data.list of the /coupon/getList answer.
 */
public class AllCouponEntity {
    /**
     * Stays null when the answer has no list.
     */
    private List<CouponEntity> list;

    public List<CouponEntity> getList() {
        return list;
    }
}
