/*
 * Home page payload: banners, a second banner and a module list, the login flag, an advert image
 * and a nested block of user flags.
 */
package com.lanlaria.base.entity;

import java.io.Serializable;
import java.util.List;

public class HomeEntityVo implements Serializable {
    public List<WelfareBannerEntity> banners;
    public UserEntity.UserModules second_banner;
    public List<UserEntity.UserModules> home_modules;
    public UserInfoEntity user_info;
    public String home_page_adv_img;
    public int is_login;

    /**
     * Non-static inner class, so creating one in code needs an enclosing HomeEntityVo; every
     * status value here is a plain int.
     */
    public class UserInfoEntity implements Serializable{
        public int is_know_time_but_expire;
        public int is_know_time;
        public int has_team;
        public int has_team_apply;
        public int member_status;
        public int namestate;
        public int unread_notifications;
    }
}
