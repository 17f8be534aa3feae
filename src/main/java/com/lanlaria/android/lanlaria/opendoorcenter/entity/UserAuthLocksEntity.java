/*
 * One lock the user may open, as returned by the server, plus data filled in at runtime: the key
 * info used to talk to the lock and the latest signal strength from a scan. rssi starts at -100
 * until a scan sets it. The type field records how the door was opened for the open-door log.
 * Instances order themselves by rssi, so sorting a scan list puts the strongest signal first.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.entity;

import android.support.annotation.NonNull;

import norrira.com.cn.deling.bean.KeyInfo;

import java.io.Serializable;

public class UserAuthLocksEntity implements Serializable, Comparable<UserAuthLocksEntity> {
    /**
     * Both flags default to 0 when the server omits them.
     */
    public int has_often_lock = 0;
    public int show_often_lock_tips = 0;
    //锁的信息
    private KeyInfo key_info;
    //信号强度
    private int rssi = -100;
    //锁pid
    private String lock_pid;
    //锁id
    private String lock_id;
    //房间名
    private String room_name;
    //锁所在空间、门的别名（德令钥匙注册用）
    private String space_tag;
    private String lock_alias;
    private String room_no;
    private String room_status;
    private String lock_name;
    private String lock_num;
    private String start_time;
    private String end_time;
    //开门方式（写进开门日志）
    private String type;

    public KeyInfo getKeyInfo() {
        return key_info;
    }

    public void setKeyInfo(KeyInfo key_info) {
        this.key_info = key_info;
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

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getSpace_tag() {
        return space_tag;
    }

    public void setSpace_tag(String space_tag) {
        this.space_tag = space_tag;
    }

    public String getLock_alias() {
        return lock_alias;
    }

    public void setLock_alias(String lock_alias) {
        this.lock_alias = lock_alias;
    }

    public void setRoom_no(String room_no) {
        this.room_no = room_no;
    }

    public void setRoom_status(String room_status) {
        this.room_status = room_status;
    }

    public String getLock_name() {
        return lock_name;
    }

    public void setLock_name(String lock_name) {
        this.lock_name = lock_name;
    }

    public String getLock_num() {
        return lock_num;
    }

    public void setLock_num(String lock_num) {
        this.lock_num = lock_num;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Subtracts this rssi from the other's, giving descending order. Example: this -60, other -80
     * gives -80 - (-60) = -20, so this lock sorts ahead. Equal rssi gives 0 and keeps no fixed
     * order between them.
     */
    @Override
    public int compareTo(@NonNull UserAuthLocksEntity userAuthLocksEntity) {
        //降序排列
        return userAuthLocksEntity.getRssi() - getRssi();
    }
}
