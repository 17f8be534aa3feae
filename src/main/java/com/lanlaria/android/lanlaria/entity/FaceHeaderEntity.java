/*
 * Holds an int member status and a flag for whether face opening is supported.
 */
package com.lanlaria.android.lanlaria.entity;

import java.io.Serializable;

/**
 * 首页头部数据
 */

public class FaceHeaderEntity  implements Serializable {

    public int member_status;
    public boolean isSupportFaceOpen ;
}
