/*
 * Single-field wrapper around a list of UserAuthLocksEntity.
 */
package com.lanlaria.base.entity;

import com.lanlaria.base.entity.opendoor.UserAuthLocksEntity;

import java.io.Serializable;
import java.util.List;

public class FaceOpenDoorEntity implements Serializable {
    public List<UserAuthLocksEntity> list;//门锁列表
}
