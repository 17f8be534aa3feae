/*
 * Serializable named group of authorized locks with an integer has_often_lock field.
 */
package com.lanlaria.base.entity.opendoor;

import java.io.Serializable;
import java.util.List;

public class LockInfoEntity implements Serializable {
    public String name;
    public int has_often_lock;
    public List<UserAuthLocksEntity> list;
}
