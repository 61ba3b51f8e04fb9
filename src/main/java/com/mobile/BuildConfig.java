package com.mobile;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.example.station";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "station";
  public static final String DISPLAY_NAME = "Example Station Mobile";
  public static final String BASE_SITE_URL = "https://station.example";
  public static final String ASSOCIATED_DOMAIN = "station.example";
  public static final String SITE_SLUG = "examplestation";
  public static final int VERSION_CODE = 2047579144;
  public static final String VERSION_NAME = "9.12.1";
  public static final String NOTIFICATION_IMAGE_BASE_URL = "https://api.station.example/prod/image-renderer/2x1/full/1000/center/80/";
  public static final String WSI_MAP_ID = "YOUR_WSI_MAP_ID";
  public static final String WSI_MEMBER_ID = "YOUR_WSI_MEMBER_ID";
  public static final boolean IS_HERMES_ENABLED = Boolean.parseBoolean("true");
  public static final boolean IS_NEW_ARCHITECTURE_ENABLED = Boolean.parseBoolean("false");
}
