/*
 * Holds one room's id, picture, number, seat count, space name and its normal and exclusive
 * prices, all as strings and read only through getters. Being Serializable, a room can be passed
 * whole in an Intent or Bundle.
 */
package com.lanlaria.android.lanlaria.entity;

import java.io.Serializable;

/**
 * A room of the older meeting-room list (OLD /order/getMeetingRoomList).
 */
public class MeetingRoomEntity implements Serializable {
    private String id;
    private String img;
    private String room_no;
    private String station_num;
    private String space_name;
    /**
     * Both prices stay text, so any sum or comparison needs parsing first, and a missing price
     * reads as null.
     */
    private String normal_price;
    private String exclusive_price;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getRoom_no() {
        return room_no;
    }

    public String getStation_num() {
        return station_num;
    }

    public String getSpace_name() {
        return space_name;
    }

    public String getNormal_price() {
        return normal_price;
    }

    public String getExclusive_price() {
        return exclusive_price;
    }
}
