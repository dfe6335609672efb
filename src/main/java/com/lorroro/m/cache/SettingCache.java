/*
 * Holds app settings parsed from the "common_tag" preference when the single instance is first
 * created, plus update info that lives only in memory.
 */
package com.lorroro.m.cache;

import com.google.gson.Gson;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.AppInfo;
import com.lorroro.m.utils.SharedPrefenceUtil;

public class SettingCache {

    private AppInfo settledData;

    private AppInfo.UpdateInfo updateInfo;

    private static SettingCache mInstance = null;

    private SettingCache() {

        Gson gson = new Gson();
        String settledDataStr = SharedPrefenceUtil.getString(JApplication.getInstance().getApplicationContext(),"common_tag");

        // Gson returns null for missing or empty text, so a default AppInfo is used and
        // getSettledData starts out non-null. ScanAnaCache dereferences it without a check.
        settledData = gson.fromJson(settledDataStr,AppInfo.class);

        if(settledData == null){
            settledData = new AppInfo();
        }

    }

    public static SettingCache getInstance() {
        if (mInstance == null) {
            mInstance = new SettingCache();
        }
        return mInstance;
    }

    public AppInfo getSettledData() {
        return settledData;
    }

    public void setSettledData(AppInfo settledData) {
        // Changes memory only; the stored "common_tag" text is not rewritten.
        this.settledData = settledData;
    }

    public AppInfo.UpdateInfo getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(AppInfo.UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
    }


}
