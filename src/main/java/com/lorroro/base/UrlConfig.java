/*
 * Static request paths and addresses: the stat and API bases copy AppConfig2, and the two stat
 * URLs join base and path.
 */
package com.lorroro.base;

public class UrlConfig {
    public static String clickStatPath = "/stat/resclick";

    public static String showStatPath = "/stat/resshow";

    public static String apiBaseUrl = AppConfig2.apiBaseUrl;

    public static String statBaseUrl = AppConfig2.statBaseUrl;

    public static final String tagMarker = "Ψ";

    public static final String tagPattern = "(Ψ)([^Ψ\\s]+)(\\s)";

    public static final String feedbackFormUrl = "https://form.example/form/f99d0d06358344898febb2fe9489a435";

    /**
     * Built once when the class loads, so later writes to statBaseUrl or clickStatPath do not
     * change it.
     */
    public static String clickStatUrl = statBaseUrl + clickStatPath;

    public static String showStatUrl = statBaseUrl + showStatPath;
}
