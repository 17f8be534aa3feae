/*
 * Serializable pair of nickname and avatar URL strings.
 */
package com.lanlaria.android.lanlaria.entity;

import java.io.Serializable;

/**
 * 我的人脸信息
 */
public class MyFaceEntity implements Serializable{

    public String nickName;
    public String avatorUrl;
}
