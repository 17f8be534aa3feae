/*
 * Serializable holder for a single photo URL string.
 */
package com.lanlaria.android.lanlaria.entity;

import java.io.Serializable;

/**
 * desc:用户头像（刷脸）
 */
public class UserHeaderEntity implements Serializable {

    public String photoUrl;
}
