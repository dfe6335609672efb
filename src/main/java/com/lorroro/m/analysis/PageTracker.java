package com.lorroro.m.analysis;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lorroro.analysis.gio.EventTracker;

import java.util.Map;

import analysis.AnalysisReporter;

/**
 * Page views under the names the screens use: a screen's page name with its parameters and the page it came
 * from goes to the GIO page tracking (EventTracker); a stay with its times goes to AnalysisReporter's page report.
 */
public class PageTracker {

    public static void recordPage(Activity activity, String pageName, Map<String, String> params, String prePage) {
        EventTracker.INSTANCE.trackPage(activity, pageName, params, prePage);
    }

    public static void record(Activity activity, String pageName, Map<String, String> params, String prePage) {
        EventTracker.INSTANCE.trackPage(activity, pageName, params, prePage);
    }

    public static void trackPage(Activity activity, String pageName, Map<String, String> params, String prePage) {
        EventTracker.INSTANCE.trackPage(activity, pageName, params, prePage);
    }

    /** A fragment's page: the page of the fragment shown in the activity. */
    public static void recordPage(Activity activity, Fragment fragment, String pageName, Map<String, String> params, String prePage) {
        EventTracker.INSTANCE.trackPageView(activity, fragment, pageName, params, prePage);
    }

    public static void trackPageView(Activity activity, Fragment fragment, String pageName, Map<String, String> params, String prePage) {
        EventTracker.INSTANCE.trackPageView(activity, fragment, pageName, params, prePage);
    }

    public static void onPageShow(Activity activity, Fragment fragment, String pageName, Map<String, String> params, String prePage) {
        EventTracker.INSTANCE.trackPageView(activity, fragment, pageName, params, prePage);
    }

    /** The page that the next page view names as its source (GIO's page source). */
    public static void setPrePage(String prePage) {
        EventTracker.INSTANCE.logText(prePage);
    }

    public static void recordSource(String source) {
        EventTracker.INSTANCE.logText(source);
    }

    /** A stay on a page: the start time on resume, the end time on pause, null in the other slot. */
    public static void trackPage(String objId, String pageName, String pageId, String startTime, String endTime, String prePage, String cId, String showId) {
        AnalysisReporter.reportPageEnter(objId, pageName, pageId, startTime, endTime, prePage, cId, showId, "", "");
    }

    /** Binds a list item's statSign to its view, so that a click on it reports the sign. */
    public static void bindStatSign(String statSign, View view) {
        AnalysisReporter.reportViewClick(statSign, view);
    }
}
