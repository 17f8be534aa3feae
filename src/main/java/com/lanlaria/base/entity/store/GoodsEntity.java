/*
 * Goods item built from id, picture, name and price strings; the constructor leaves buyQuantity at
 * zero.
 */
package com.lanlaria.base.entity.store;

public class GoodsEntity {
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
