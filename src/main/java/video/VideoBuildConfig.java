/*
 * Fixed build constants: debug off, an application id and the release build type.
 */
package video;

public final class VideoBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.video";
  public static final String BUILD_TYPE = "release";
}
