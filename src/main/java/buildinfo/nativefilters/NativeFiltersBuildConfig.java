/*
 * Fixed build constants for this module: debug off, its application id and the release build type.
 */
package buildinfo.nativefilters;

public final class NativeFiltersBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.facebook.nativefilters";
  public static final String BUILD_TYPE = "release";
}
