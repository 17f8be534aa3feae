package com.lanlaria.android.lanlaria.opendoorcenter.entity;

/**
 * description: 开门中的关键状态
 */
public enum OpenDoorStatus {
    //loading 开启
    OPENING,
    //开启成功
    SUCCESS,
    //开门过程结束
    OPEN_DOOR_FINISH,
    //手动取消开门
    CANCEL,
    //开启失败
    FAIL,
    //搜索锁
    BEGIN_SCAN,
    //正在搜索锁
    ON_SCANNING,
    //搜索锁结束
    ON_SCAN_FINISH
}
