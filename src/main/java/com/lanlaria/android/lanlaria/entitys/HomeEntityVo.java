/*
 * Home screen payload: the banner list, the module list, a login flag, an advertising image and a
 * nested record of user state.
 */
package com.lanlaria.android.lanlaria.entitys;

import com.lanlaria.base.entity.UserEntity;

import java.io.Serializable;
import java.util.List;

public class HomeEntityVo implements Serializable{

    public List<WelfareBannerEntity> banners;
    public List<UserEntity.UserModules> home_modules;
    public int is_login;
    public String home_page_adv_img;
    public UserInfoEntity user_info;


    /**
     * User state flags and counters for the home screen, all held as ints.
     */
    public class UserInfoEntity implements Serializable{
        public int has_team_apply;
        public int member_status;
        public int has_team;
        public int is_know_time;
        public int namestate;
        public int unread_notifications;
        public int is_know_time_but_expire;
    }
}
