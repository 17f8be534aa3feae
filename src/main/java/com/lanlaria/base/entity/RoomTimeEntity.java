/*
 * Two flags; the constructor sets only isChoose, so isSelect starts false.
 */
package com.lanlaria.base.entity;

import java.io.Serializable;

public class RoomTimeEntity implements Serializable{
    public boolean isChoose;
    public boolean isSelect;

    public RoomTimeEntity(boolean isChoose) {
        this.isChoose = isChoose;
    }
}
