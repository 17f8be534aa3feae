package com.lanlaria.android.lanlaria;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * Permission name used for JPush messages within this app package.
   */
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.lanlaria.android.lanlaria.permission.JPUSH_MESSAGE";
  }
}
