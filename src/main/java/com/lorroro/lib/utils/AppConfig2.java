/*
 * Build constants: debug and analytics flags, application id, build type and two base URLs. As
 * static final values, they are inlined into callers at compile time.
 */
package com.lorroro.lib.utils;

public final class AppConfig2 {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lorroro.lib.utils";
  public static final String BUILD_TYPE = "release";
  public static final boolean ANALYTICS_ENABLED = false;

  public static final String UNI_BASE_URL = "https://stat.example";
  public static final String API_BASE_URL = "https://api.app.example/index.php/Home/";
}
