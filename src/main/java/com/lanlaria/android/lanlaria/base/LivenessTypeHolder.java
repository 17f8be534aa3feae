/*
 * Holds one shared, mutable list of liveness actions in a static field, so every user of the class
 * reads and refills the same list object.
 */
package com.lanlaria.android.lanlaria.base;

import com.baidu.idl.face.platform.LivenessTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 活体检测要求的动作列表（人脸采集页每次检测前重新选定）。
 */
public class LivenessTypeHolder {
    public static final List<LivenessTypeEnum> types = new ArrayList<>();
}
