/*
 * Advert data: url, title and link strings, plus int link_type and skip_time.
 */
package com.lanlaria.base.entity;

public class AdvertisementEntity {
    public int link_type;
    public int skip_time;
    public String url;
    public String title;
    public String link;
}
