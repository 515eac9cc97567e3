package com.tortevo.mobile;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.tortevo.mobile.lsesu";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "LSESULevelUpFitness";

  public static final int VERSION_CODE = 114;

  public static final String VERSION_NAME = "1.1";

  // Source version
  public static final String SOURCE_VERSION_NAME = "2.16.0";

  public static final String SOURCE_VERSION_DATE = "Apr 19, 2023";

  public static final String REBRANDED_SOURCE_VERSION_NAME = null;


  public static final String SERVER_URL_BASE = null;

  public static final String MOBILE_API_URL = null;

  public static final String STATIC_FEATURES = "notificationCenter dynamic";

  // Branding Resources type
  public static final String BRAND_RESOURCES_TYPE = "prod";

  // Is BE Changes Enabled
  public static final boolean IS_BE_CHANGING_ENABLED = false;
}
