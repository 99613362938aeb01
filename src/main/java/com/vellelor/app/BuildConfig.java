package com.vellelor.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.greenjade88.livecasino";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 202211072;
  public static final String VERSION_NAME = "32.1.1";
}
