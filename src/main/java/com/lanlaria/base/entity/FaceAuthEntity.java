/*
 * Face authorisation data: nickname, portrait, face photo, member status, a scenario code and a
 * list of UserAuthLocksEntity locks.
 */
package com.lanlaria.base.entity;

import com.lanlaria.base.entity.opendoor.UserAuthLocksEntity;

import java.io.Serializable;
import java.util.List;

public class FaceAuthEntity implements Serializable {
    public String nick_name;
    public String portrait;
    public List<UserAuthLocksEntity> lock_list;
    public int member_status;
    public String face_photo;
    public int scenario;
}
