/*
 * Compile-time constants for the dialog module: a release build with debugging off.
 */
package com.lorroro.dialog;

public final class DialogBuildConfig {
  public static final boolean IS_DEBUG = false;

  public static final String PACKAGE_NAME = "com.lorroro.dialog";

  public static final String BUILD_TYPE = "release";
}
