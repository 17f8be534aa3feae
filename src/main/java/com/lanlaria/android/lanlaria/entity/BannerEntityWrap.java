/*
 * Groups the carousel banners, the small banners and a title into one unit; unlike most classes
 * here it is not Serializable.
 */
package com.lanlaria.android.lanlaria.entity;

import com.lanlaria.android.lanlaria.entitys.WelfareBannerEntity;

import java.util.List;

/**
 * 专属福利banner实体类
 */
public class BannerEntityWrap {
    public List<WelfareBannerEntity> bannerEntityList;//轮播图数据
    public List<WelfareLittleBanner> littleBanners;//小bannder 数据
    public String title;
}
