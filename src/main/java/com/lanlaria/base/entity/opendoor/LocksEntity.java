/*
 * Serializable container holding two lock lists, all and often, which are reached only through
 * getters and setters. It also has two public integer fields, has_team and name_status.
 */
package com.lanlaria.base.entity.opendoor;

import java.io.Serializable;
import java.util.List;

public class LocksEntity implements Serializable {

    private List<UserAuthLocksEntity> all;

    private List<UserAuthLocksEntity> often;

    public int has_team;

    public int name_status;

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
