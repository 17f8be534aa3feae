/*
 * Data for a list's empty-state row: a message, an image resource id and an optional top margin,
 * with one constructor for each subset. Fields that are not passed stay null or 0.
 */
package com.lanlaria.base.entity;

import android.support.annotation.IntegerRes;

public class EmptyEntity {
    public String context;
    @IntegerRes
    public int image;
    public int marginTop;

    public EmptyEntity() {
    }

    public EmptyEntity(String context, int image) {
        this.context = context;
        this.image = image;
    }

    public EmptyEntity(String context, int image, int marginTop) {
        this.context = context;
        this.image = image;
        this.marginTop = marginTop;
    }

    public EmptyEntity(String context) {
        this.context = context;
    }

    public EmptyEntity(@IntegerRes int image) {
        this.image = image;
    }
}
