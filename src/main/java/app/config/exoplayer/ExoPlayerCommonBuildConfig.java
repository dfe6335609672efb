/*
 * Compile-time constants describe a non-debug release build of a library module and its package
 * name.
 */
package app.config.exoplayer;

public final class ExoPlayerCommonBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.google.android.exoplayer2.common";
  /**
   * Deprecated alias that holds the same string as the package name above.
   */
  @Deprecated
  public static final String LIBRARY_PACKAGE_NAME_LEGACY = "com.google.android.exoplayer2.common";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
}
