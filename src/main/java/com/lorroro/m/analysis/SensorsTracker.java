package com.lorroro.m.analysis;

import android.view.View;

import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;

import org.json.JSONObject;

import java.util.HashMap;

import analysis.AnalysisReporter;

/**
 * The screens' statistics calls under the names they use; each goes to the report that AnalysisReporter sends.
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

    /** A content's detail shown (an article), with where it was opened from. */
    public static void trackContentShow(String objId, String objType, FromAnalysisInfo fromAnalysisInfo) {
        trackObject("content_show", objId, objType, fromAnalysisInfo);
    }

    /** A content viewed (a guide), with where it was opened from. */
    public static void trackView(String objId, String objType, FromAnalysisInfo fromAnalysisInfo) {
        trackObject("content_view", objId, objType, fromAnalysisInfo);
    }

    /** A page of an object entered (a special's item page), with where it was opened from. */
    public static void trackPageEnter(String objId, String objType, FromAnalysisInfo fromAnalysisInfo) {
        trackObject("page_enter", objId, objType, fromAnalysisInfo);
    }

    /** The object and its source (the current page's statSign, show id and c_id where the caller gave none) as an event. */
    private static void trackObject(String event, String objId, String objType, FromAnalysisInfo fromAnalysisInfo) {
        FromAnalysisInfo from = fromAnalysisInfo == null ? new FromAnalysisInfo() : fromAnalysisInfo;
        AnalysisReporter.fillFromInfo(from);
        HashMap<String, String> params = new HashMap<>();
        params.put("obj_id", objId);
        params.put("obj_type", objType);
        params.put("act_from", from.act_from);
        params.put("act_params", AnalysisReporter.buildActParams(from));
        params.put("statSign", from.statSign);
        params.put("show_id", from.show_id);
        params.put("c_id", from.c_id);
        AnalysisReporter.reportEvent(event, params);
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

    public static void trackShow(String statSign) {
        AnalysisReporter.reportStatSign(statSign);
    }

    public static void trackClick(String statSign) {
        AnalysisReporter.reportStatSignClick(statSign);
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
