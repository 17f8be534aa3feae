/*
 * Small banner with link_type, link and banner_url.
 */
package com.lanlaria.base.entity;

import java.io.Serializable;

public class WelfareLittleBanner implements Serializable{
    public int link_type;
    public String link;
    public String banner_url;
}
