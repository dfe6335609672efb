/*
 * Records page visits as rows in the local event log when the server settings enable visit
 * history, and uploads them in batches. Each resume and each pause adds its own row, stamped with
 * a start or an end time from the server-corrected clock, and bumps an app-wide counter. When the
 * counter reaches the batch size, the store uploads and the counter returns to zero. Activities
 * pass their page record id, fragments an empty id.
 */
package com.lorroro.m.analysis;

import android.os.SystemClock;
import androidx.fragment.app.Fragment;

import com.lorroro.m.app.JApplication;
import com.lorroro.base.base.BaseActivity;
import com.lorroro.m.cache.SettingCache;
import com.lorroro.analysis.sql.EventLogStore;
import com.lorroro.analysis.sql.ScanPageRecord;
import com.lorroro.base.utils.Md5Utils;
import com.lorroro.m.utils.SharedPrefenceUtil;

import java.util.UUID;

public class ScanPageAnalysisUtil {

    /**
     * 记录进入页面事件
     * @param activity
     */

    public static void recordResume(BaseActivity activity) {
        // The simple class name is the page name, so two pages with the same simple name are
        // recorded alike.
        recordResume(activity.getClass().getSimpleName(), activity.pageRecordId);
    }

    public static void recordResume(Fragment fragment) {
        recordResume(fragment.getClass().getSimpleName(), "");
    }

    public static void recordResume(android.app.Fragment fragment) {
        recordResume(fragment.getClass().getSimpleName(), "");
    }

    /**
     * 离开页面事件
     * @param activity
     */
    public static void recordPause(BaseActivity activity) {
        recordPause(activity.getClass().getSimpleName(), activity.pageRecordId);
    }

    public static void recordPause(Fragment fragment) {
        recordPause(fragment.getClass().getSimpleName(), "");
    }

    public static void recordPause(android.app.Fragment fragment) {
        recordPause(fragment.getClass().getSimpleName(), "");
    }

    /**
     * 进入页面事件
     * @param pageName 页面名称
     * @param pageId 页面id
     */
    private static void recordResume(String pageName, String pageId) {
        if (SettingCache.getInstance().getSettledData().statVistiHistory == 1) {
            ScanPageRecord scanPageRecord = newRecord(pageName, pageId, getCurrentServerTime(), null);
            EventLogStore.INSTANCE.insert(scanPageRecord);
            JApplication.getInstance().pageRecordCount++;
            // The batch size is statMultiPushNumAndroid when positive, else 100; since resume and
            // pause both count, 100 means about 50 page visits per upload.
            if (JApplication.getInstance().pageRecordCount >= (SettingCache.getInstance().getSettledData().statMultiPushNumAndroid > 0 ?
                    SettingCache.getInstance().getSettledData().statMultiPushNumAndroid : 100)) {
                uploadScanPageRecord();
            }
        }
    }

    /**
     * 离开页面事件
     * @param pageName 页面名称
     * @param pageId 页面id
     */
    private static void recordPause(String pageName, String pageId) {
        if (SettingCache.getInstance().getSettledData().statVistiHistory == 1) {
            ScanPageRecord scanPageRecord = newRecord(pageName, pageId, null, getCurrentServerTime());
            EventLogStore.INSTANCE.insert(scanPageRecord);
            JApplication.getInstance().pageRecordCount++;
            if (JApplication.getInstance().pageRecordCount >= (SettingCache.getInstance().getSettledData().statMultiPushNumAndroid > 0 ?
                    SettingCache.getInstance().getSettledData().statMultiPushNumAndroid : 100)) {
                uploadScanPageRecord();
            }
        }
    }

    /**
     * 上传页面统计
     */
    public static void uploadScanPageRecord() {
        // With visit history off, nothing is uploaded and the counter keeps its value.
        if (SettingCache.getInstance().getSettledData().statVistiHistory == 1) {
            // The records live in the log store's table, which groups them by session, uploads
            // each group and deletes only the rows it sent; the counter starts over.
            EventLogStore.INSTANCE.uploadScanPageRecord();
            JApplication.getInstance().pageRecordCount = 0;
        }
    }

    /**
     * A record of the current user (or visitor) and session; the id is a fresh random one.
     */
    private static ScanPageRecord newRecord(String pageName, String pageId, String startTime, String endTime) {
        // The UUID loses its dashes, leaving 32 hex characters; a null uid, visitor token or
        // session id becomes an empty string.
        return new ScanPageRecord(
                UUID.randomUUID().toString().replace("-", ""),
                orEmpty(JApplication.getInstance().getCurrentUserCache().getCurrentUserUid()),
                orEmpty(JApplication.getInstance().getCurrentUserCache().getVisitorToken()),
                orEmpty(JApplication.getInstance().sessionId),
                pageName, pageId, startTime, endTime, "", "", "", "", "");
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    public static String getCurrentServerTime() {
        // The server and local reference times are loaded from preferences when either in-memory
        // value is zero, as on a fresh start.
        if (JApplication.getInstance().THE_TIME_SERVER == 0 || JApplication.getInstance().THE_TIME_NATIVE == 0) {
            JApplication.getInstance().THE_TIME_SERVER = SharedPrefenceUtil.getLong(JApplication.getInstance().getApplicationContext(), SharedPrefenceUtil.THE_TIME_SERVER, 0L);
            JApplication.getInstance().THE_TIME_NATIVE = SharedPrefenceUtil.getLong(JApplication.getInstance().getApplicationContext(), SharedPrefenceUtil.THE_TIME_NATIVE, 0L);
        }
        long currentTime;
        if (JApplication.getInstance().THE_TIME_SERVER == 0 || JApplication.getInstance().THE_TIME_NATIVE == 0) {
            // Without a stored pair of reference times, the device clock is used.
            currentTime = System.currentTimeMillis();
        } else {
            // Server time plus the time elapsed since the sync, in milliseconds; with server
            // 1,000,000, native 5,000 and elapsedRealtime 8,000 the result is 1,003,000. Changing
            // the device clock does not move it.
            currentTime = JApplication.getInstance().THE_TIME_SERVER + SystemClock.elapsedRealtime() - JApplication.getInstance().THE_TIME_NATIVE;
        }
        // Returned as a decimal string, the type the record's time fields take.
        return currentTime + "";
    }

    public static void resetSessionId() {
        // Later records pick up the new id, since newRecord reads sessionId each time; the id is
        // an MD5 of the application object's hash code and the current time.
        JApplication.getInstance().sessionId = Md5Utils.INSTANCE.md5(JApplication.getInstance().hashCode() + "" + System.currentTimeMillis());
    }
}
