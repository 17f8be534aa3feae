/*
 * Serializable lock listing split into an all list and an often list, plus int has_team and
 * name_status fields; the two lists are private and reached only through the getters and setters
 * below.
 */
package com.lanlaria.android.lanlaria.entity;

import com.lanlaria.android.lanlaria.opendoorcenter.entity.UserAuthLocksEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 门锁列表：全部门锁与常用门锁
 */

public class LocksEntity implements Serializable {
   public int has_team;
    private List<UserAuthLocksEntity> all;
    private List<UserAuthLocksEntity> often;
    public int name_status;

    /**
     * Returns the stored list reference rather than a copy, so a caller that changes the list
     * changes this entity.
     */
    public List<UserAuthLocksEntity> getAll() {
        return all;
    }

    public void setAll(List<UserAuthLocksEntity> all) {
        this.all = all;
    }

    public List<UserAuthLocksEntity> getOften() {
        return often;
    }

    public void setOften(List<UserAuthLocksEntity> often) {
        this.often = often;
    }
}
