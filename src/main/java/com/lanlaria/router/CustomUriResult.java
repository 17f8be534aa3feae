package com.lanlaria.router;

/**
 * 自定义结果
 *
 */
public interface CustomUriResult {

    /** 未登录（取消） */
    int CODE_LOGIN_CANCEL = -100;
    /** 未登录（失败）*/
    int CODE_LOGIN_FAILURE = -101;
    /** 获取位置失败*/
    int CODE_LOCATION_FAILURE = -200;

}
