package com.lanlaria.utils;

/**
 * RxPermission 请求回调抽象，统一处理授权结果。
 */
public interface PermissionCallback {
    /**
     * 全部权限被授予。
     */
    void onGranted();

    /**
     * 存在权限被拒绝。
     */
    void onDenied();

    /**
     * 定位能力被系统关闭（仅在电话与定位权限申请中回调）。
     */
    void onLocationDisabled();
}
