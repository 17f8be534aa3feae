/*
 * Holds one coupon as the list answer gives it, every field a String. The class offers only
 * getters, apart from one client-side checked flag that pickers toggle.
 */
package com.lanlaria.android.lanlaria.entity;

import java.io.Serializable;

/**
 * One coupon of the older coupon list, the fields its row shows.
 */
public class CouponEntity implements Serializable {
    private String cu_id;
    private String status;
    private String scene;
    private String scene_name;
    private String coupon_type;
    private String coupon_type_name;
    private String coupon_name;
    private String limit;
    private String init_limit;
    private String limit_unit;
    private String start_time;
    private String end_time;

    public String getStatus() {
        return status;
    }

    public String getScene() {
        return scene;
    }

    public String getScene_name() {
        return scene_name;
    }

    public String getCoupon_type() {
        return coupon_type;
    }

    public String getCoupon_type_name() {
        return coupon_type_name;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public String getLimit() {
        return limit;
    }

    public String getInit_limit() {
        return init_limit;
    }

    public String getLimit_unit() {
        return limit_unit;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getCu_id() {
        return cu_id;
    }

    /** Whether the row is ticked in the older coupon pickers (not from the server). */
    private transient boolean checked;

    /**
     * The field is transient, so a copy made through Java serialization comes back with checked
     * false.
     */
    public boolean isChecked() {
        return checked;
    }

    /**
     * Sets only this coupon's flag; other coupons are not unticked here, so single choice is up to
     * the caller.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
