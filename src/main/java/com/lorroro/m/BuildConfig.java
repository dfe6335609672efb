package com.lorroro.m;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.lorroro.m";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 3001706;
  public static final String VERSION_NAME = "3.17.6";
  public static final String URL_MAIN = "https://api.homeapp.example/index.php/Home/";
  public static final String URL_TMAIN = "https://tapi.homeapp.example/";
  public static final String URL_YMAIN = "https://yapi.homeapp.example/";
  public static final String URL_FMAIN = "https://fapi.homeapp.example/";
  public static final String URL_IMAIN = "https://upload.homeapp.example/";
  public static final String URL_WEB_MAIN = "https://m.homeapp.example/";
  public static final String URL_WEB_TMAIN = "https://t.homeapp.example/";
  public static final String URL_VIDEO_MAIN = "https://svideo.homeapp.example/";
  public static final boolean PRINT_LOG = Boolean.parseBoolean("false");
  public static final String STATISTICAL_LOG = "http://track.hometrack.example/index.php/Home/Sensorsdata/log";
  public static final String STATISTICAL_TRACK = "http://track.hometrack.example/index.php/Home/Sensorsdata/track";
  public static final String STATISTICAL_RES_CLICK = "http://uni.statsite.example/stat/resclick";
  public static final String STATISTICAL_RES_SHOW = "http://uni.statsite.example/stat/resshow";
}
