/*
 * Groups a title with one list of large banners and one list of small banners.
 */
package com.lanlaria.base.entity;

import java.util.List;

public class BannerEntityWrap {
    public String title;
    public List<WelfareBannerEntity> bannerEntityList;
    public List<WelfareLittleBanner> littleBanners;
}
