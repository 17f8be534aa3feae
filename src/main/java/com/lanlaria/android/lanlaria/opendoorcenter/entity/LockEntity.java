/*
 * Serializable holder of two UserAuthLocksEntity lists, named all and often. Both stay null until
 * they are set, and each getter returns the stored list object itself rather than a copy.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.entity;

import java.io.Serializable;
import java.util.List;

public class LockEntity implements Serializable {
    private List<UserAuthLocksEntity> all;
    private List<UserAuthLocksEntity> often;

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
