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
}
