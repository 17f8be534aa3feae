/*
 * Small welfare banner: an int link type, a link target and an image URL.
 */
package com.lanlaria.android.lanlaria.entity;

import java.io.Serializable;

/**
 * 专属福利小banner对象
 */
public class WelfareLittleBanner implements Serializable {

    public int link_type;//类型
    public String link; //链接
    public String banner_url;//图片url

}
