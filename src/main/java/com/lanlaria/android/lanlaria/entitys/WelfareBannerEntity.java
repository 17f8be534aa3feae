/*
 * Serializable banner record with image url, link, title and jump mode, shared by the home and
 * welfare payloads.
 */
package com.lanlaria.android.lanlaria.entitys;

import java.io.Serializable;

public class WelfareBannerEntity implements Serializable {
    public String url;
    public String link;
    public String title;
    /**
     * 跳转方式
     */
    public int link_type;
}
