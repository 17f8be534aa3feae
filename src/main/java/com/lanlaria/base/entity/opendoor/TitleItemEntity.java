/*
 * Simple pair of title and tips strings set through its only constructor.
 */
package com.lanlaria.base.entity.opendoor;

public class TitleItemEntity {
    public String title;
    public String tips;

    public TitleItemEntity(String title, String tips) {
        this.title = title;
        this.tips = tips;
    }
}
