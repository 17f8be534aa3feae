/*
 * Serializable wrapper around a list of scanned locks, set by the constructor and read through the
 * public field.
 */
package com.lanlaria.base.entity.opendoor;

import com.lanlaria.android.lanlaria.opendoorcenter.entity.UserAuthLocksEntity;

import java.io.Serializable;
import java.util.List;

public class ScanListEntity implements Serializable {
    public List<UserAuthLocksEntity> scanList;

    public ScanListEntity(List<UserAuthLocksEntity> scanList) {
        this.scanList = scanList;
    }

}
