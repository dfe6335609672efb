package com.lorroro.m;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.lorroro.m";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 3001706;
  public static final String VERSION_NAME = "3.17.6";
  // -Dlorroro.server=http://127.0.0.1:8080/ points every host below at the API stand-in (stubs/server).
  private static String url(String release, String path) { String s = System.getProperty("lorroro.server"); return s == null || s.isEmpty() ? release : s + path; }
  // -Dlorroro.im.port=8081 points the IM socket (AppConstants.imHost, the api host) at the stand-in's IM port.
  public static final int IM_PORT = Integer.getInteger("lorroro.im.port", 0);
  public static final String URL_MAIN = url("https://api.homeapp.example/index.php/Home/", "index.php/Home/");
  public static final String URL_TMAIN = url("https://tapi.homeapp.example/", "");
  public static final String URL_YMAIN = url("https://yapi.homeapp.example/", "");
  public static final String URL_FMAIN = url("https://fapi.homeapp.example/", "");
  public static final String URL_IMAIN = url("https://upload.homeapp.example/", "");
  public static final String URL_WEB_MAIN = url("https://m.homeapp.example/", "");
  public static final String URL_WEB_TMAIN = url("https://t.homeapp.example/", "");
  public static final String URL_VIDEO_MAIN = url("https://svideo.homeapp.example/", "");
  public static final boolean PRINT_LOG = Boolean.parseBoolean("false");
  public static final String STATISTICAL_LOG = url("http://track.hometrack.example/index.php/Home/Sensorsdata/log", "index.php/Home/Sensorsdata/log");
  public static final String STATISTICAL_TRACK = url("http://track.hometrack.example/index.php/Home/Sensorsdata/track", "index.php/Home/Sensorsdata/track");
  public static final String STATISTICAL_RES_CLICK = url("http://uni.statsite.example/stat/resclick", "stat/resclick");
  // The stat endpoints' absolute addresses (analysis EventLogApi, HhzAna: https://logcollector.../v1/text/...) go there too.
  public static String statUrl(String url) { return url.startsWith("https://logcollector.") ? url(url, url.substring(url.indexOf('/', 8) + 1)) : url; }
  // The web pages of other hosts that the app opens (base/UrlConfig.feedbackFormUrl, https://form.example/form/...) go there too.
  public static String webUrl(String url) { return url(url, url.substring(url.indexOf('/', 8) + 1)); }
  public static final String STATISTICAL_RES_SHOW = url("http://uni.statsite.example/stat/resshow", "stat/resshow");
}
