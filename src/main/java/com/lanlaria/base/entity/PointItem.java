/*
 * One exchangeable good: cost, name, H5 page, goods id and image URL, all strings.
 */
package com.lanlaria.base.entity;

import java.io.Serializable;

public class PointItem implements Serializable {
    public String cost;
    public String name;
    public String h5_url;
    public String goods_id;
    public String img_url;
}
