/*
 * Serializable wrapper around one list of UserAuthLocksEntity, the same lock type that
 * FaceAuthEntity and LocksEntity carry.
 */
package com.lanlaria.android.lanlaria.entity;

import com.lanlaria.android.lanlaria.opendoorcenter.entity.UserAuthLocksEntity;

import java.io.Serializable;
import java.util.List;

/**
 *  人脸开门界面实体类
 */
public class FaceOpenDoorEntity  implements Serializable {

    public List<UserAuthLocksEntity> list;
}
