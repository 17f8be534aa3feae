/*
 * Serializable holder of area and gate strings, with userType starting at 1.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.entity;

import java.io.Serializable;

public class RegisterDoorEntity implements Serializable {
    public String area;
    public String gate;
    public int userType = 1;
}
