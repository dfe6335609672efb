/*
 * Compile-time constants record the release build type, package name and version code and name of
 * a library module.
 */
package app.config.huawei;

public final class HuaweiSecureBaseBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.huawei.secure.android.common.base";
  /**
   * Deprecated alias that repeats the package name string above.
   */
  @Deprecated
  public static final String LIBRARY_PACKAGE_NAME_LEGACY = "com.huawei.secure.android.common.base";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 10200303;
  public static final String VERSION_NAME = "1.2.0.307";
}
