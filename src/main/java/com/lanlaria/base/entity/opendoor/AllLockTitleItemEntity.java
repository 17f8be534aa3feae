/*
 * Simple pair of title and tips strings, both set through the only constructor.
 */
package com.lanlaria.base.entity.opendoor;

public class AllLockTitleItemEntity {
    public String title;
    public String tips;

    public AllLockTitleItemEntity(String title, String tips) {
        this.title = title;
        this.tips = tips;
    }
}
