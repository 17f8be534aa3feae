package com.lanlaria.base.entity.opendoor;

/**
 * Door-opening states come first, then the Bluetooth scan states.
 */
public enum OpenDoorStatus {
    OPENING,  // 开门中
    SUCCESS, //开门成功
    OPEN_DOOR_FINISH,  //开门逻辑走完
    CANCEL,    //取消开门
    FAIL,    //开门失败

    BEGIN_SCAN,    //开始扫描
    ON_SCANNING, //扫描中
    ON_SCAN_FINISH // 扫描完成
}
