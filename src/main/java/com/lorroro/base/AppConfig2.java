/*
 * Compile-time constants for a release build with debug and stat reporting off, plus the stat and
 * API base addresses that UrlConfig copies.
 */
package com.lorroro.base;

public final class AppConfig2 {

    public static final boolean isDebug = false;

    public static final String applicationId = "com.lorroro.base";

    public static final String buildType = "release";

    public static final boolean isStatEnabled = false;

    /**
     * 埋点请求地址
     */
    public static final String statBaseUrl = "https://stat.example";

    /**
     * 接口地址
     */
    public static final String apiBaseUrl = "https://api.example/index.php/Home/";
}
