/*
 * Mutable holder of the picture, date, address, lock-enable time and room name that a share image
 * needs, filled through its setters. Unlike the other entities, it is not Serializable.
 */
package com.lanlaria.android.lanlaria.entity;

import android.graphics.Bitmap;

/**
 * What the older order detail's share picture shows (SharePicView).
 */
public class SharePicEntity {
    /**
     * setImg stores the given Bitmap reference itself, not a copy, so recycling that bitmap
     * elsewhere also affects what this holder shows.
     */
    private Bitmap img;
    private String date;
    private String address;
    private String lockEnableTime;
    private String roomName;

    public Bitmap getImg() {
        return img;
    }

    public void setImg(Bitmap img) {
        this.img = img;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLockEnableTime() {
        return lockEnableTime;
    }

    public void setLockEnableTime(String lockEnableTime) {
        this.lockEnableTime = lockEnableTime;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
}
