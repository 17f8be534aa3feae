/*
 * Wraps one photo URL string.
 */
package com.lanlaria.base.entity;

import java.io.Serializable;

public class UserHeaderEntity implements Serializable {
    public String photoUrl;
}
