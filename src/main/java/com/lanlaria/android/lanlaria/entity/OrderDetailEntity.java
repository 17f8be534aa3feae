/*
 * Holds one order's details as private string fields, each read and written through a plain getter
 * and setter pair. The fields cover the order and application ids, the space, address, device,
 * image, start and end times, prices, the room, floor and station, and the status with its
 * description. Nothing is computed, checked or converted between fields, and any field never set
 * reads back as null.
 */
package com.lanlaria.android.lanlaria.entity;

import java.io.Serializable;

public class OrderDetailEntity implements Serializable {

    /**
     * The order id and application id are stored separately, and setting one never changes the
     * other.
     */
    private String order_id;
    private String apply_id;
    private String belong_space;
    private String space_name;
    private String address;
    private String device;
    private String img;
    private String start_time;
    private String end_time;
    /**
     * The unit price, money and pay amount are kept as text, so a caller that does arithmetic on
     * them must parse them first.
     */
    private String unit_price;
    private String money;
    private String pay_amount;
    private String room_no;
    private String belong_floor;
    private String station_num;
    /**
     * status and status_desc are independent, and neither setter updates the other, so the caller
     * must keep them consistent.
     */
    private String status;
    private String name;
    private String status_desc;

    /**
     * Getters and setters pass values through unchanged, so an empty string and null are kept as
     * distinct values.
     */
    public String getStatus_desc() {
        return status_desc;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getApply_id() {
        return apply_id;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public String getRoom_no() {
        return room_no;
    }

    public void setRoom_no(String room_no) {
        this.room_no = room_no;
    }

    public String getBelong_floor() {
        return belong_floor;
    }

    public void setBelong_floor(String belong_floor) {
        this.belong_floor = belong_floor;
    }

    public String getStation_num() {
        return station_num;
    }

    public void setStation_num(String station_num) {
        this.station_num = station_num;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBelong_space() {
        return belong_space;
    }

    public void setBelong_space(String belong_space) {
        this.belong_space = belong_space;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSpace_name() {
        return space_name;
    }

    public void setSpace_name(String space_name) {
        this.space_name = space_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
