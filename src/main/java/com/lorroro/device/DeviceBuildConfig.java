/*
 * Compile-time constants for the device module: a release build with debugging off.
 */
package com.lorroro.device;

public final class DeviceBuildConfig {
  public static final boolean IS_DEBUG = false;

  public static final String PACKAGE_NAME = "com.lorroro.device";

  public static final String BUILD_TYPE = "release";
}
