/*
 * Serializable record of one lock the user may open. It holds key info, lock ids, a room name and
 * a signal strength, and the signal strength defines the natural sort order.
 */
package com.lanlaria.base.entity.opendoor;

import norrira.com.cn.deling.bean.KeyInfo;

import java.io.Serializable;

public class UserAuthLocksEntity implements Serializable, Comparable<UserAuthLocksEntity> {
    public int has_often_lock = 0;
    public int show_often_lock_tips = 0;
    private KeyInfo key_info;

    /**
     * Defaults to -100, so a lock with no reading sorts behind any lock whose reading is above
     * -100.
     */
    private int rssi = -100;

    private String lock_pid;
    private String lock_id;
    private String room_name;

    public KeyInfo getKeyInfo() {
        return key_info;
    }

    public void setKeyInfo(KeyInfo keyInfo) {
        this.key_info = keyInfo;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public String getLock_pid() {
        return lock_pid;
    }

    public void setLock_pid(String lock_pid) {
        this.lock_pid = lock_pid;
    }

    public String getLock_id() {
        return lock_id;
    }

    public void setLock_id(String lock_id) {
        this.lock_id = lock_id;
    }

    /**
     * 按信号强度从强到弱排序
     */
    @Override
    public int compareTo(UserAuthLocksEntity o) {
        // Subtracts this rssi from the other's, so larger values come first; for example, this at
        // -50 against other at -80 gives -30, placing the -50 lock ahead.
        return o.getRssi() - this.getRssi();
    }

    /**
     * 房间名
     */
    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

}
