package com.lorroro.m.analysis;

import android.view.View;

import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;

import org.json.JSONObject;

import java.util.HashMap;

import analysis.AnalysisReporter;

/**
 * The screens' statistics calls under the names they use; each goes to the report that AnalysisReporter sends.
 * The content-show calls fed only the Sensors SDK, which is not part of this build: they send nothing.
 */
public class SensorsTracker {

    /** An event that a web page hands over (WebAnalysisInfo's event and params). */
    public static void track(String event, HashMap<String, String> params) {
        AnalysisReporter.reportEvent(event, params);
    }

    /** A stay on a page: the start time on resume, the end time on pause, null in the other slot. */
    public static void trackStay(String objId, String pageName, String pageId, String startTime, String endTime, String prePage, String cId, String showId) {
        AnalysisReporter.reportPageEnter(objId, pageName, pageId, startTime, endTime, prePage, cId, showId, "", "");
    }

    public static void trackPageTime(String objId, String pageName, String pageId, String startTime, String endTime, String prePage, String cId, String showId) {
        trackStay(objId, pageName, pageId, startTime, endTime, prePage, cId, showId);
    }

    public static void trackPageDuration(String objId, String pageName, String pageId, String startTime, String endTime, String prePage, String cId, String showId) {
        trackStay(objId, pageName, pageId, startTime, endTime, prePage, cId, showId);
    }

    public static void trackContentShow(String objId, String objType, FromAnalysisInfo fromAnalysisInfo) {
    }

    public static void trackView(String objId, String objType, FromAnalysisInfo fromAnalysisInfo) {
    }

    public static void trackPageEnter(String objId, String objType, FromAnalysisInfo fromAnalysisInfo) {
    }

    /** Binds a list item's statSign to its view, so that a click on it reports the sign. */
    public static void bindStatSign(String statSign, View view) {
        AnalysisReporter.reportViewClick(statSign, view);
    }

    public static void trackBanner(String statSign) {
        AnalysisReporter.reportStatSign(statSign);
    }

    public static void adClick(String statSign) {
        AnalysisReporter.reportStatSign(statSign);
    }

    public static void trackContent(String objId, int objType, JSONObject params) {
        AnalysisReporter.reportObjectEvent(objId, objType, params);
    }

    public static void trackFeedClick(ContentInfo contentInfo, int position) {
        AnalysisReporter.reportBannerClick(contentInfo, position);
    }

    /** A failed or malformed API response: type is the error code ("02", "03", ...). */
    public static void trackRequestError(String type, String url, String body) {
        AnalysisReporter.reportApiError(type, url, body);
    }
}
