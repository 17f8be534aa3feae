/*
 * Both values are null, so NimOptions.applyServerConfig leaves the SDK's key and server settings
 * untouched.
 */
package com.lanlaria.imcenter;

import com.netease.nimlib.sdk.ServerAddresses;

class NimDefaults {

    /**
     * 获取默认的服务器地址
     */
    static ServerAddresses getServerAddresses() {
        return null;
    }

    /**
     * 获取 AppKey。
     */
    static String getAppKey() {
        return null;
    }
}
