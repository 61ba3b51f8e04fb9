package com.norlezo.komo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.norlezo.komo";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 2047579207;
  public static final String VERSION_NAME = "10.23.0";
  public static final boolean IS_NEW_ARCHITECTURE_ENABLED = true;
  public static final boolean IS_HERMES_ENABLED = true;
}
