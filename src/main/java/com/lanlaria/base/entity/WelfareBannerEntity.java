/*
 * Banner with title, url, link and an int link_type.
 */
package com.lanlaria.base.entity;

import java.io.Serializable;

public class WelfareBannerEntity implements Serializable {
    public String title;
    public String url;
    public String link;
    public int link_type;
}
