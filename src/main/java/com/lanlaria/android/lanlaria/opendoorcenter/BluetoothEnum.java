/*
 * Kinds of Bluetooth flow events carried by BluetoothEvent; BlueToothPlus posts OPEN_COMPLETE with
 * a false status when asked to open with no key.
 */
package com.lanlaria.android.lanlaria.opendoorcenter;

public enum  BluetoothEnum {
    /**
     * 登录成功
     */
    LOGIN_SUCCESS,

    /**
     * 打开蓝牙
     */
    OPEN_BLUETOOTH,

    /**
     * 打开位置信息
     */
    OPEN_ACCESS_LOCATION,

    /**
     * 用户同意
     */
    USER_AGREE_OPEN,

    /**
     * 用户拒绝
     */
    USER_REFUSE_OPEN,

    /**
     * 开始扫描
     */
    START_SCAN,

    /**
     * 扫描完毕
     */
    SCAN_FINISH,

    /**
     * 开门
     */
    OPEN_DOOR,


    /**
     * 开门完成
     */
    OPEN_COMPLETE,

}
