/*
 * Collects request parameter names as public string constants, so each key has one shared
 * spelling.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.network;

public class ParamsKey {
    public static final String SIGN ="sign";
    public static final String STATUS="status";
    //锁编ID
    public static final String LOCK_ID="lock_id";
    //开门备注
    public static final String REMARK="remark";
    //房间号
    public static final String ROOM_ID="room_id";
}
