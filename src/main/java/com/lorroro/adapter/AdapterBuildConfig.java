/*
 * Build-time constants for the adapter library: a release build with debugging off.
 */
package com.lorroro.adapter;

public final class AdapterBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.lorroro.adapter";
  public static final String BUILD_TYPE = "release";
}
