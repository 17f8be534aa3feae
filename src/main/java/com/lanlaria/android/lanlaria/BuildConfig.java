package com.lanlaria.android.lanlaria;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lanlaria.android.lanlaria";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "pro";
  public static final int VERSION_CODE = 180;
  public static final String VERSION_NAME = "1.8.0";
  // Field from the product flavor: pro
  public static final String TYPE = "pro";
  // Fields from default config.
  public static final boolean isOpenLeakCanary = false;
}
