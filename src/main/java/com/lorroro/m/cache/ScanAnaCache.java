/*
 * Buffers card-show statistics keyed by object id and page name, and hands a batch to
 * AnalysisUtil.scanObjAna when the buffer hits a size limit or postScanObj is called. The limit is
 * cardshowstat_cnt_per_log from SettingCache when it is positive, otherwise 100. All methods
 * synchronize on the single instance.
 */
package com.lorroro.m.cache;

import com.google.gson.Gson;
import com.entity.StatInfo;
import com.lorroro.m.utils.AnalysisUtil;

import java.util.TreeMap;

public class ScanAnaCache {

    private TreeMap<String, String> scanAnaCache = new TreeMap<>();

    private static ScanAnaCache mInstance = null;

    private ScanAnaCache() {

    }

    public static ScanAnaCache getInstance() {
        if (mInstance == null) {
            mInstance = new ScanAnaCache();
        }
        return mInstance;
    }

    public synchronized  void addScanAna(String obj_id, String activityName,StatInfo statInfo) {
        // Flushes before adding. With a limit of 100 and 100 entries held, the next call reports
        // those 100 and keeps only the new entry. A repeated obj_id|activityName key overwrites
        // the earlier entry.
        if(scanAnaCache.size()>=(SettingCache.getInstance().getSettledData().cardshowstat_cnt_per_log > 0 ? SettingCache.getInstance().getSettledData().cardshowstat_cnt_per_log : 100)){
            TreeMap<String,String> scanObj = new TreeMap<>();
            // Reports a copy, so clearing the buffer does not empty the batch being sent.
            scanObj.putAll(scanAnaCache);
            scanAnaCache.clear();
            AnalysisUtil.scanObjAna(scanObj);
        }
        scanAnaCache.put(obj_id + "|" + activityName,new Gson().toJson(statInfo));
    }

    public synchronized void  putFailureScanObj(TreeMap<String, String> failureScanObj){

        if(scanAnaCache.size() > 0){
            int size = scanAnaCache.size();

            // For example, with a limit of 100, 60 entries held and 50 returned, the total of 110
            // exceeds the limit. The 60 are reported, and the 50 become the new buffer unsplit.
            if (failureScanObj.size() + size >(SettingCache.getInstance().getSettledData().cardshowstat_cnt_per_log > 0 ? SettingCache.getInstance().getSettledData().cardshowstat_cnt_per_log  : 100)){
                //上报
                TreeMap<String, String> scanObj = new TreeMap<>();
                scanObj.putAll(scanAnaCache);
                scanAnaCache.clear();
                AnalysisUtil.scanObjAna(scanObj);
            }
        }

        scanAnaCache.putAll(failureScanObj);
    }

    public synchronized void postScanObj(){

        if(scanAnaCache.size() > 0){
            //上报
            TreeMap<String,String> scanObj = new TreeMap<>();
            scanObj.putAll(scanAnaCache);
            scanAnaCache.clear();
            AnalysisUtil.scanObjAna(scanObj);
        }

    }


}
