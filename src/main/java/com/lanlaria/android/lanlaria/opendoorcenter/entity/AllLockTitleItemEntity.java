/*
 * Holds a section heading and its tip text for the common-doors and all-doors list.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.entity;

/**
 * description: 常用门全部门分段标题(常用门—>全部门)
 */
public class AllLockTitleItemEntity {
    public String title;
    public String tips;

    public AllLockTitleItemEntity(String title, String tips) {
        this.title = title;
        this.tips = tips;
    }
}
