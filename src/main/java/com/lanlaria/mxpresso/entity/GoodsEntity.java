/*
 * Plain holder for one goods item: the constructor sets id, pic, name and price, while buyQuantity
 * starts at zero.
 */
package com.lanlaria.mxpresso.entity;

import android.support.annotation.NonNull;

public class GoodsEntity {
    @NonNull
    public String id;
    public String pic;
    public String name;
    public String price;

    public int buyQuantity;

    public GoodsEntity(String id, String pic, String name, String price) {
        this.id = id;
        this.pic = pic;
        this.name = name;
        this.price = price;
    }
}
