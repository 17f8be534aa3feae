/*
 * String constants naming how a door was opened; with SOURCE retention the annotation is dropped
 * after compiling.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OpenDoorType {
    String TYPE_INIT = "(初始化)";
    String TYPE_CHOOSE_DOOR = "(选门开门)";
    String TYPE_NEAR_DOOR = "(靠一靠开门)";
    String TYPE_QUICK_DOOR = "(极速开门)";
}
