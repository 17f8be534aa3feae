/*
 * Wraps the portrait string as its only field.
 */
package com.lanlaria.base.entity;

import java.io.Serializable;

public class AvatorImageEntity implements Serializable {
    public String portrait;//头像
}
