package com.evdeto.qkjz;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.evdeto.qkjz";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 20220306;
  public static final String VERSION_NAME = "2.0";
}
