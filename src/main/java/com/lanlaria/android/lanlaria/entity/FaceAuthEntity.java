/*
 * Serializable face-auth profile: nickname, portrait and face photo strings, an int member status,
 * a list of UserAuthLocksEntity and an int scenario code.
 */
package com.lanlaria.android.lanlaria.entity;

import com.lanlaria.android.lanlaria.opendoorcenter.entity.UserAuthLocksEntity;

import java.io.Serializable;
import java.util.List;

/**
 * mixpace刷脸实体类
 */
public class FaceAuthEntity  implements Serializable {

    public String nick_name;
    public String portrait;
    public String face_photo;
    public int member_status;
    public List<UserAuthLocksEntity> lock_list;
    public int scenario;
}
