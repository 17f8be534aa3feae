/*
 * A boolean face-open support flag and an int member status.
 */
package com.lanlaria.base.entity;

import java.io.Serializable;

public class FaceHeaderEntity implements Serializable {
    public boolean isSupportFaceOpen;
    public int member_status;
}
