/*
 * Five environment choices, each holding the label string given to its constructor.
 */
package com.lanlaria.base.entity;

public enum NetSettingEum {

    dev_8095("8095"), dev_8096("8096"),dev_8097("8097"),dev_8098("8098"), pro("pro");

    public String status;

    NetSettingEum(String status) {
        this.status = status;
    }
}
