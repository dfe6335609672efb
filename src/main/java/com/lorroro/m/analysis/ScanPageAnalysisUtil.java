package com.lorroro.m.analysis;

import android.os.SystemClock;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorroro.m.app.JApplication;
import com.lorroro.base.base.BaseActivity;
import com.lorroro.m.cache.SettingCache;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitFactory;
import com.lorroro.m.sqLite.DatabaseManager;
import com.lorroro.analysis.sql.ScanPageRecord;
import com.lorroro.analysis.sql.ScanPageRecordDao;
import com.lorroro.base.utils.Md5Utils;
import com.lorroro.m.utils.SharedPrefenceUtil;

import java.util.ArrayList;

import org.greenrobot.greendao.query.Query;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Stores page enter and leave events in a local table and uploads them in groups by session once
 * the row count reaches a threshold.
 */
public class ScanPageAnalysisUtil {

    /**
     * 记录进入页面事件
     * @param activity
     */

    public static void recordResume(BaseActivity activity) {
        // Activities pass their pageRecordId, while both fragment overloads send an empty page id.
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
        // Nothing is stored unless the statVistiHistory setting is 1.
        if (SettingCache.getInstance().getSettledData().statVistiHistory == 1) {
            ScanPageRecordDao recordDao = DatabaseManager.getInstance().getDaoSession().getScanPageRecordDao();

            // An enter record fills the first time slot and leaves the second null; recordPause
            // does the reverse.
            ScanPageRecord scanPageRecord = new ScanPageRecord(
                    null,
                    JApplication.getInstance().getCurrentUserCache().getCurrentUserUid(),
                    JApplication.getInstance().getCurrentUserCache().getVisitorToken(),
                    JApplication.getInstance().sessionId,
                    pageName,
                    pageId,
                    getCurrentServerTime(),
                    null
            );
            recordDao.insert(scanPageRecord);
            // pageRecordCount tracks stored rows in memory and is reset from the table on each
            // upload.
            JApplication.getInstance().pageRecordCount++;
            // The threshold is statMultiPushNumAndroid when it is positive, else 100. For example,
            // a setting of 0 triggers an upload at the 100th record.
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
            ScanPageRecordDao recordDao = DatabaseManager.getInstance().getDaoSession().getScanPageRecordDao();

            ScanPageRecord scanPageRecord = new ScanPageRecord(
                    null,
                    JApplication.getInstance().getCurrentUserCache().getCurrentUserUid(),
                    JApplication.getInstance().getCurrentUserCache().getVisitorToken(),
                    JApplication.getInstance().sessionId,
                    pageName,
                    pageId,
                    null,
                    getCurrentServerTime()
            );
            recordDao.insert(scanPageRecord);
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
        if (SettingCache.getInstance().getSettledData().statVistiHistory == 1) {
            Query query = DatabaseManager.getInstance().getDaoSession().queryBuilder(ScanPageRecord.class)
                    .orderAsc(ScanPageRecordDao.Properties.Id)
                    .build();
            ArrayList<ScanSessionInfo> scanSessionInfoArrayList = new ArrayList<>();
            ArrayList<ScanPageRecord> scanPageRecordsList = new ArrayList<>();
            ArrayList<ScanPageRecord> allSanPageRecordsList = (ArrayList<ScanPageRecord>) query.list();
            // Runs the query again and resets the counter to the real row count, so any drift is
            // dropped.
            JApplication.getInstance().pageRecordCount = query.list().size();

            ScanSessionInfo scanSessionInfo = new ScanSessionInfo();

            // 按session分组，session变化时开始新的一组
            for (int i = 0; i < allSanPageRecordsList.size(); i++) {
                ScanPageRecord scanPageRecord = allSanPageRecordsList.get(i);
                // Rows arrive in Id order, and a new group starts only where consecutive session
                // ids differ. Sessions A, A, B, A give three groups, two of them for A.
                if (scanPageRecordsList.isEmpty() || TextUtils.equals(scanPageRecordsList.get(scanPageRecordsList.size() - 1).getSession_id(), scanPageRecord.getSession_id())) {

                    scanSessionInfo.session_id = scanPageRecord.getSession_id();
                    // A row with a uid sets both uid and vid. A row without one sets only vid, and
                    // only while the group has no uid yet.
                    if (!TextUtils.isEmpty(scanPageRecord.getUid())) {
                        scanSessionInfo.uid = scanPageRecord.getUid();
                        scanSessionInfo.vid = scanPageRecord.getVid();
                    } else {
                        if (TextUtils.isEmpty(scanSessionInfo.uid) && !TextUtils.isEmpty(scanPageRecord.getVid())) {
                            scanSessionInfo.vid = scanPageRecord.getVid();
                        }
                    }
                    scanPageRecordsList.add(scanPageRecord);
                } else {
                    scanSessionInfo.data = scanPageRecordsList;
                    scanSessionInfoArrayList.add(scanSessionInfo);
                    scanSessionInfo = new ScanSessionInfo();
                    scanPageRecordsList = new ArrayList<>();

                    scanSessionInfo.session_id = scanPageRecord.getSession_id();
                    if (!TextUtils.isEmpty(scanPageRecord.getUid())) {
                        scanSessionInfo.uid = scanPageRecord.getUid();
                        scanSessionInfo.vid = scanPageRecord.getVid();
                    } else {
                        if (TextUtils.isEmpty(scanSessionInfo.uid) && !TextUtils.isEmpty(scanPageRecord.getVid())) {
                            scanSessionInfo.vid = scanPageRecord.getVid();
                        }
                    }
                    scanPageRecordsList.add(scanPageRecord);
                }
            }
            // Closes the last group. With no rows this adds an empty group, which the loop below
            // skips.
            scanSessionInfo.data = scanPageRecordsList;
            scanSessionInfoArrayList.add(scanSessionInfo);

            for (ScanSessionInfo sessionInfo : scanSessionInfoArrayList) {
                if (sessionInfo.data != null && sessionInfo.data.size() > 0) {
                    // Only @Expose fields of the records are written to the JSON.
                    Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

                    // Each group is its own request. Only a successful group's rows are deleted,
                    // so rows from a failed group stay for the next upload.
                    RetrofitFactory.createClass(Api.ScanStatic.class)
                            .scanPageAna(
                                    sessionInfo.session_id,
                                    sessionInfo.uid,
                                    sessionInfo.vid,
                                    gson.toJson(sessionInfo.data))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(data -> {
                                ScanPageRecordDao pageRecordDao = DatabaseManager.getInstance().getDaoSession().getScanPageRecordDao();
                                pageRecordDao.deleteInTx(sessionInfo.data);
                                JApplication.getInstance().pageRecordCount -= sessionInfo.data.size();
                            }, e -> {

                            });
                }
            }
        }

    }

    /**
     * Estimates server time in ms as the saved server time plus the elapsedRealtime passed since
     * THE_TIME_NATIVE. For example, 1,000,000 + 8,000 − 5,000 = 1,003,000. Falls back to the
     * device clock while either value is 0, and returns a decimal string.
     */
    public static String getCurrentServerTime() {
        // Values are reloaded from preferences only while one of the in-memory values is still 0.
        if (JApplication.getInstance().THE_TIME_SERVER == 0 || JApplication.getInstance().THE_TIME_NATIVE == 0) {
            JApplication.getInstance().THE_TIME_SERVER = SharedPrefenceUtil.getLong(JApplication.getInstance().getApplicationContext(), SharedPrefenceUtil.THE_TIME_SERVER, 0L);
            JApplication.getInstance().THE_TIME_NATIVE = SharedPrefenceUtil.getLong(JApplication.getInstance().getApplicationContext(), SharedPrefenceUtil.THE_TIME_NATIVE, 0L);
        }
        long currentTime;
        if (JApplication.getInstance().THE_TIME_SERVER == 0 || JApplication.getInstance().THE_TIME_NATIVE == 0) {
            currentTime = System.currentTimeMillis();
        } else {
            currentTime = JApplication.getInstance().THE_TIME_SERVER + SystemClock.elapsedRealtime() - JApplication.getInstance().THE_TIME_NATIVE;
        }
        return currentTime + "";
    }

    /**
     * MD5 of the app instance hash plus the current millis; records stored after this call form a
     * new upload group.
     */
    public static void resetSessionId() {
        JApplication.getInstance().sessionId = Md5Utils.INSTANCE.md5(JApplication.getInstance().hashCode() + "" + System.currentTimeMillis());
    }
}
