/*
 * Public string constants for server paths: two module prefixes and three method paths, each
 * beginning with a slash.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.network;

public class ParamsValue {
    // 模块
    public final static String MODULE_UCENTER = "/ucenter";
    // 模块
    public final static String MODULE_ORDER = "/order";
    //获取用户 授权列表 详细信息
    public final static String METHOD_USER_ACCESS_LOCKS="/user_access_locks";
    //上传 开锁日志
    public final static String METHOD_ACCESS_LOCK_LOG="/user_access_lock_log";
    //获取扫描到的锁信息
    public final static String METHOD_GET_SCAN_LOCK_INFO="/getScanLockInfo";

}
