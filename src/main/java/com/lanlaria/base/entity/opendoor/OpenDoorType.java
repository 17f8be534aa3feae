/*
 * Source-retained annotation grouping string constants that label open-door modes; the annotation
 * itself is not kept in class files.
 */
package com.lanlaria.base.entity.opendoor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OpenDoorType {
    String TYPE_CHOOSE_DOOR = "(选门开门)";
    String TYPE_NEAR_DOOR = "(靠一靠开门)";
    String TYPE_QUICK_DOOR = "(极速开门)";
    String TYPE_INIT = "(初始化)";
}
