package com.lanlaria.common;

import com.lanlaria.base.entity.UserEntity;

/**
 * App-wide values of the older code (smallest form its callers in the build need).
 */
public class Constants {
    /** The signed-in member, when a screen has loaded it. */
    public static UserEntity USER_INFO;
}
