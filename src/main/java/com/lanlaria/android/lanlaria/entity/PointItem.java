/*
 * One exchangeable item: image and H5 links, a name, and a cost held as a String.
 */
package com.lanlaria.android.lanlaria.entity;

import java.io.Serializable;

/**
 * 积分兑换服务实体类
 */

public class PointItem implements Serializable{

    public String img_url;
    public String h5_url;
    public String name;
    public String cost;
}
