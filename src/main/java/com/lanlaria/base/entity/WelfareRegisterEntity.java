/*
 * Welfare page data: score, current week, member status, banners, scroll texts, per-day week_data
 * and a page of score goods. account_score is a long, while the week and status values are ints.
 */
package com.lanlaria.base.entity;

import java.io.Serializable;
import java.util.List;

public class WelfareRegisterEntity implements Serializable {
    public long account_score;
    public String current_week_name;
    public int current_week_num;
    public int member_status;
    public int has_more;
    public String url;
    public String banner_title;
    public List<String> scroll_list;
    public List<WelfareLittleBanner> little_banner_data;
    public List<WelfareBannerEntity> banner_data;
    public List<WeekDataEntity> week_data;
    public ScoreGoodPageEntity score_good_page_list;
}
