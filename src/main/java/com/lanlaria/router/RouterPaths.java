/*
 * Router path strings for the app's pages, plus NEED_LOGIN, the request field key that controls
 * the login gate. HOME is the fallback target after a failed push route. LOGIN is opened when the
 * server reports an auth code.
 */
package com.lanlaria.router;

/**
 * Router页面的路径
 */
public class RouterPaths {

    /**
     * Boolean request field read by LoginInterceptor with a default of true; setting it to false
     * lets a request skip the login prompt.
     */
    public static final String NEED_LOGIN = "need_login";

    /**
     * 主界面
     */
    public static final String HOME = "/home";
    /**
     * 网页界面
     */
    public static final String WEB = "/web";
    /**
     * 登录页面
     */
    public static final String LOGIN = "/login";

    /**
     * 实名认证
     */
    public static final String ID_CARD_FIRST = "/idCardFirst";

    /**
     * 我的主页
     */
    public static final String ACTIVITY_MY = "/myActivity";
    /**
     * 积分记录
     */
    public static final String INTEGRAL_RECORD = "/integralRecord";
    /**
     * 兑换记录
     */
    public static final String EXCHANGE_RECORD = "/oderExchangeRecord";
    /**
     * 我的团队
     */
    public static final String MY_TEAM = "/myTeam";
    /**
     * 团队填饭
     */
    public static final String TEAM_RICE = "/teamRice";
    /**
     * 团队搜索
     */
    public static final String TEAM_SEARCH = "/teamSearch";

    /**
     * 企业服务
     */
    public static final String ENTERPRISE_SERVICE = "/enterpriseService";
    /**
     * 企业服务详细
     */
    public static final String ENTERPRISE_SERVICE_DETAIL = "/enterpriseServiceDetail";

    /**
     * 选择开门
     */
    public static final String CHOOSE_OPEN_DOOR="/openDoorChooseOpenDoor";

    /**
     * 开门
     */
    public static final String OPEN_NEAR_DOOR="/openDoorOpenNearDoor";
}
