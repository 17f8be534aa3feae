/*
 * Holds app-wide mutable state as static fields that any code reads and writes directly: the
 * logged-in user, screen metrics, location, flags and the network build environment. isVip and
 * checkVipExpiredWithTip derive membership from two flags on currentUser, and userLiveData lets
 * observers follow user changes.
 */
package com.lanlaria.common;

import android.arch.lifecycle.MutableLiveData;

import com.lanlaria.base.entity.UserEntity;
import com.lanlaria.utils.ToastUtils;

import java.util.LinkedList;

public class AppConfig {    //app基本配置 app全局基本变量存储类
    public static UserEntity currentUser; //当前登录用户信息


    public static int unreadNotificationCount = 0; //首页返回的未读通知数，消息tab角标用
    public static int memberStatus = 0; //首页返回的会员状态（member_status），团队权限判断用

    public static String lastSearchText = "";//上次首页搜索关键词

    public static boolean isFirstLaunch = true;//是否是第一次启动 默认为true

    public static volatile boolean isRefreshing = false; //token正在刷新中


    public static boolean isLoggedInFlag = false; //是否已登录标志

    public static double latitude = 0;//纬度

    public static int screenWidth;//屏幕宽度
    public static int screenHeight;//屏幕高度
    public static int statusBarHeight;//状态栏高度

    public static long accountScore;//积分余额（account_score）


    public static double longitude = 0;//经度

    public static volatile boolean isNetworkReady = false;//是否已经初始化网络

    public static LinkedList<PayWhereStatus> payWhereHistory = new LinkedList<>();//支付跳转来源

    public static int pageCount;//列表分页加载每页数量

    public static int lastSelectedIndex;

    /**
     * Replaces any earlier history, so afterwards the list holds exactly two entries, both the
     * given status.
     */
    public static void setPayWhereStatus(PayWhereStatus status) {//支付跳转来源
        payWhereHistory.clear();
        payWhereHistory.add(status);
        payWhereHistory.add(status);
    }

    /**
     * Returns true and shows a renewal toast only when is_know_time is 1 and
     * is_know_time_but_expire is 1; expects currentUser to be non-null.
     */
    public static boolean checkVipExpiredWithTip() {
        if (currentUser.is_know_time == 1 && currentUser.is_know_time_but_expire == 1) {
            ToastUtils.show("享受更多权益，点击“会员续费”");
            return true;
        } else {
            return false;
        }
    }

    /**
     * A member counts as VIP when is_know_time is 1 and is_know_time_but_expire is 0; a null user
     * gives false.
     */
    public static boolean isVip() {
        return currentUser != null && currentUser.is_know_time == 1 && currentUser.is_know_time_but_expire == 0;
    }

    public static MutableLiveData<UserEntity> userLiveData = new MutableLiveData<>();//用户信息实时变化的监听

    public static String buildEnv = "dev";//网络环境
}
