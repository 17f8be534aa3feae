/*
 * Data holder for an advertisement's image, link, title, skip time and jump mode.
 */
package com.lanlaria.android.lanlaria.entitys;

public class AdvertisementEntity {

   public String url;

   public String link;

   public String title;

   public int skip_time;

   /**
    * 跳转方式
    */
   public int link_type;


}
