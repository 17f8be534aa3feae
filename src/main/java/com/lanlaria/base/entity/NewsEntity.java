/*
 * Serializable data for a news or event item: its texts, links, times, registration figures and
 * status. The two Bitmap fields, a converted QR code and the poster, are transient. They are left
 * out of Java serialization and come back null after an object is deserialized.
 */
package com.lanlaria.base.entity;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.List;

public class NewsEntity implements Serializable {

  public int id;
  public String title;
  public String info_text;
  public String detail_url;
  public String share_url;
  public String poster;
  public String qr_code;
  //转换后的二维码
  public transient Bitmap ewm;
  /**
   * 海报
   */
  public transient Bitmap img;
  public String start_time;
  public String end_time;
  public String info;

  public String address;
  public String register_users;
  public String activity_price;
  public int is_had_register;
  public int show_register_num;
  public int is_know_time;
  public String is_know_time_label;
  public int member_activity_status;
  public String status_name;
  public List<String> show_register_avatar;
  public int status;
  public String ticket_url;
  public String order_code;
}
