/*
 * Build-time constants for the alibc library: a release build with debugging off.
 */
package com.lorroro.alibc;

public final class AlibcBuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.lorroro.alibc";
    public static final String BUILD_TYPE = "release";
}
