/*
 * Read-only row of an order: picture, room name, space name, start and end times and a status
 * text, all strings as received. Being Serializable, a row can go whole into an Intent.
 */
package com.lanlaria.android.lanlaria.entity;

import java.io.Serializable;

/**
 * 会议室订单列表项
 */
public class OrderListEntity implements Serializable {
    private String img;
    private String name;
    private String space_name;
    private String start_time;
    /**
     * Times are kept as text, so sorting or comparing them needs parsing first.
     */
    private String end_time;
    private String status_desc;

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getSpace_name() {
        return space_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getStatus_desc() {
        return status_desc;
    }
}
