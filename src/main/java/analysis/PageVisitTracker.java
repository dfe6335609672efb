/*
 * Records page visits for activities that extend BaseActivity and sets the analytics session id.
 * The resume and pause hooks turn an activity's record id, show id, obj_id, pre_page and stat sign
 * into enter and leave records in ScanPageReporter, but only while the app config flag
 * statVistiHistory is 1. Each record also carries the user uid, the visitor id, the application's
 * sourceChannel and a timestamp from getCurrentTimeStamp. startSession sets sourceChannel, and
 * endSession asks ScanPageReporter to upload its records.
 */
package analysis;

import android.app.Activity;
import android.os.SystemClock;

import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.account.core.cache.AccountCacheManager;
import com.lorroro.analysis.analysis.BaseAnalysisUtil;
import com.lorroro.base.base.BaseActivity;
import com.lorroro.base.base.ScanPageReporter;
import com.lorroro.base.utils.Md5Utils;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.m.app.JApplication;
import com.lorroro.app.cache.AppConfigCache;
import com.lorroro.mobile.utils.AppConstants;

public class PageVisitTracker {

    /**
     * Reloads both stored timestamps from preferences into the application whenever either cached
     * value is zero.
     */
    public static String getCurrentTimeStamp() {
        if (JApplication.getInstance().firstTimeStamp == 0 || JApplication.getInstance().lastTimeStamp == 0) {
            JApplication.getInstance().firstTimeStamp = SpUtils.getLong3(JApplication.getInstance().getApplicationContext(), AppConstants.KEY_FIRST_TIMESTAMP, 0L);
            JApplication.getInstance().lastTimeStamp = SpUtils.getLong3(JApplication.getInstance().getApplicationContext(), AppConstants.KEY_LAST_TIMESTAMP, 0L);
        }
        String current = "";
        long timeStamp = 0L;
        // Stored base time offset by elapsed realtime when both values exist, else the system clock
        if (JApplication.getInstance().firstTimeStamp == 0 || JApplication.getInstance().lastTimeStamp == 0) {
            timeStamp = System.currentTimeMillis();
        } else {
            // For example, first 1,000,000, last 5,000 and elapsed realtime 8,000 give 1,003,000.
            timeStamp = JApplication.getInstance().firstTimeStamp + SystemClock.elapsedRealtime() - JApplication.getInstance().lastTimeStamp;
        }
        current = timeStamp + "";
        return current;
    }

    public static void onActivityResumed(Activity activity) {
        if (activity instanceof BaseActivity) {
            reportPageEnter((BaseActivity) activity);
        }
    }

    public static void reportPageEnter(BaseActivity baseActivity) {
        // obj_id is passed as the previous record id and pre_page as the previous show id.
        if (AppConfigCache.getInstance().getAppInfo().statVistiHistory == 1) {
            String pageName = baseActivity.getClass().getSimpleName();
            String recordId = baseActivity.pageRecordId;
            String showId = baseActivity.showId;
            String preRecordId = baseActivity.obj_id;
            String preShowId = baseActivity.pre_page;
            String statSign = baseActivity.obj_statSign;
            ScanPageReporter.INSTANCE.insertPageRecord(pageName, recordId, showId, preRecordId, preShowId, statSign, HHZAccountKitKt.currentUserUid(), AccountCacheManager.INSTANCE.getVisitorId(), JApplication.getInstance().sourceChannel, getCurrentTimeStamp());
        }
    }

    public static void onActivityPaused(Activity activity) {
        if (activity instanceof BaseActivity) {
            reportPageLeave((BaseActivity) activity);
        }
    }

    public static void reportPageLeave(BaseActivity baseActivity) {
        // Mirrors reportPageEnter field for field but calls insertTimedPageRecord, under the same
        // config flag.
        if (AppConfigCache.getInstance().getAppInfo().statVistiHistory == 1) {
            String pageName = baseActivity.getClass().getSimpleName();
            String recordId = baseActivity.pageRecordId;
            String showId = baseActivity.showId;
            String preRecordId = baseActivity.obj_id;
            String preShowId = baseActivity.pre_page;
            String statSign = baseActivity.obj_statSign;
            ScanPageReporter.INSTANCE.insertTimedPageRecord(pageName, recordId, showId, preRecordId, preShowId, statSign, HHZAccountKitKt.currentUserUid(), AccountCacheManager.INSTANCE.getVisitorId(), JApplication.getInstance().sourceChannel, getCurrentTimeStamp());
        }
    }


    public static void startSession() {
        // The new session id is the MD5 of the application's hash code joined with the current
        // millis. It is stored as sourceChannel and also pushed to BaseAnalysisUtil.
        JApplication.getInstance().sourceChannel = Md5Utils.INSTANCE.md5("" + JApplication.getInstance().hashCode() + System.currentTimeMillis());
        BaseAnalysisUtil.Companion.setSessionId(JApplication.getInstance().sourceChannel);
    }

    public static void endSession() {
        // Ending a session only triggers the upload of the collected page records; sourceChannel
        // keeps its value.
        ScanPageReporter.INSTANCE.uploadRecords();
    }

}
