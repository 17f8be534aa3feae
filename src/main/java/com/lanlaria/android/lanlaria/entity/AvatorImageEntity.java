/*
 * Serializable holder for a single portrait string.
 */
package com.lanlaria.android.lanlaria.entity;

import java.io.Serializable;

public class AvatorImageEntity implements Serializable {

    public String portrait;
}
