/*
 * Welfare page payload: banners, weekly sign-in days, score goods, the account's score and member
 * status, scroll texts and small banners.
 */
package com.lanlaria.android.lanlaria.entitys;

import com.lanlaria.android.lanlaria.entity.PointItem;
import com.lanlaria.android.lanlaria.entity.WelfareLittleBanner;

import java.io.Serializable;
import java.util.List;

public class WelfareRegisterEntity implements Serializable{

    public List<WelfareBannerEntity> banner_data;

    public String banner_title;

    public List<WeekDataEntity> week_data;

    public String current_week_name;//当天周

    public int current_week_num;//当天星期的data

    public List<PointItem> score_good_list;//兑换积分福利


    /**
     * Held as a long, unlike the int fields around it.
     */
    public long account_score;//积分
    public int member_status;//会籍卡到期状态
    public List<String> scroll_list;
    public String url;//详情链接
    /**
     * An int paging flag rather than a boolean.
     */
    public int has_more;
    public List<WelfareLittleBanner> little_banner_data;
}
