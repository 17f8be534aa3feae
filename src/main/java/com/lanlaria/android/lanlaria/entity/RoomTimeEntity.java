/*
 * Time slot with two flags: isChoose, which the constructor sets, and isSelect, which starts
 * false.
 */
package com.lanlaria.android.lanlaria.entity;

import java.io.Serializable;

/**
 * 时间段实体类
 */

public class RoomTimeEntity implements Serializable {

    public RoomTimeEntity(boolean isChoose) {
        this.isChoose = isChoose;
    }

    public boolean isChoose; //false:可用要 ture不可用
    public boolean isSelect;//是否为选中状态
}
