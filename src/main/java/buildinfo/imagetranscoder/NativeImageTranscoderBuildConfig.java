/*
 * Fixed build constants for this module: debug off, its application id and the release build type.
 */
package buildinfo.imagetranscoder;

public final class NativeImageTranscoderBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.facebook.nativeimagetranscoder";
  public static final String BUILD_TYPE = "release";
}
