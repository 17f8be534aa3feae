package com.lanlaria.android.lanlaria.opendoorcenter.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One group of locks; list may be null or empty, and callers skip such groups.
 */
public class LockInfoEntity implements Serializable {
    public String name;
    //是否有常用锁
    public int has_often_lock;
    public List<UserAuthLocksEntity> list;
    // The older answers (a room's locks by its QR code, an order's door rights) list single locks
    private String lock_pid;
    private String lock_alias;
    private String lock_num;
    private String lock_name;
    private String room_name;
    private String space_tag;

    public String getLock_pid() {
        return lock_pid;
    }

    public String getLock_alias() {
        return lock_alias;
    }

    public String getLock_num() {
        return lock_num;
    }

    public String getLock_name() {
        return lock_name;
    }

    public String getRoom_name() {
        return room_name;
    }

    public String getSpace_tag() {
        return space_tag;
    }
}
