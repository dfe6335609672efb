/*
 * Build-time constants for the analysis library: a release build with debugging off.
 */
package com.lorroro.analysis;

public final class AnalysisBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.lorroro.analysis";
  public static final String BUILD_TYPE = "release";
}
