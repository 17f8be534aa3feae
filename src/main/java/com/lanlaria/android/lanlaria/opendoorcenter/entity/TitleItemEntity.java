/*
 * Pairs a title with a tips string for one open-door display item.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.entity;

/**
 * 开门展示
 */
public class TitleItemEntity {

    public String title;
    public String tips;

    public TitleItemEntity(String title, String tips) {
        this.title = title;
        this.tips = tips;
    }
}
