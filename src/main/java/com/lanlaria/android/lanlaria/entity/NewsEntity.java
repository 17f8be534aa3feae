package com.lanlaria.android.lanlaria.entity;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * Bitmap is not Serializable, so img and ewm must be null whenever this object is serialized.
 */
public class NewsEntity implements Serializable {

    /**
     * @param id 活动id
     */
    public String id;

    /**
     * @param title 活动标题
     */
    public String title;

    /**
     * @param info 活动简介
     */
    public String info;

    /**
     * Carries no comment of its own; it sits next to info as a second form of the summary.
     */
    public String info_text;

    /**
     * @param start_time 活动开始时间
     */
    public String start_time;

    /**
     * @param end_time 活动结束时间
     */
    public String end_time;

    /**
     * @param status 活动状态id
     */
    public int status;

    /**
     * @param status_name 活动状态名称
     */
    public String status_name;

    /**
     * @param address 活动地址
     */
    public String address;

    /**
     * @param qr_code 二维码
     */
    public String qr_code;

    /**
     * @param poster 海报
     */
    public String poster;

    /**
     * @param detail_url 详情地址
     */
    public String detail_url;

    /**
     * @param show_register_num 是否展示报名人数
     */
    public int show_register_num;

    /**
     * @param is_had_register 是否报名过
     */
    public int is_had_register;


    /**
     * Set on the client, not by the server; it is kept with the entity only at runtime.
     */
    public Bitmap img;

    public Bitmap ewm;

}
