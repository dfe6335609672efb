/*
 * Keeps the domain configuration in memory and mirrors it as JSON in shared storage under
 * "domainCache", so it survives restarts. A separate url string is held in memory only.
 */
package com.lorroro.app.cache;

import android.text.TextUtils;

import com.entity.DomainConfigInfo;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.m.app.JApplication;

public class DomainCache {

    public static final String CACHE_KEY = "domainCache";
    /**
     * 域名信息
     */
    private DomainConfigInfo.DomainNameInfo domainInfo;
    private String url;
    private static DomainCache instance;

    private DomainCache() {

    }

    public static DomainCache getInstance() {
        if (instance == null) {
            instance = new DomainCache();
        }
        return instance;
    }

    /**
     * Sets the empty string rather than null. Before any setUrl, getUrl returns null.
     */
    public void clearUrl() {
        url = "";
    }

    /**
     * Reads storage on every call but parses it only while the in-memory value is null and the
     * stored text is non-empty. Once the value is loaded, the memory copy wins even if storage
     * changes.
     */
    public DomainConfigInfo.DomainNameInfo getDomainInfo() {
        String cachedDomainInfo = SpUtils.getString(JApplication.getInstance().getApplicationContext(), "domainCache");
        //内存中没有时从本地存储恢复
        if (domainInfo == null && !TextUtils.isEmpty(cachedDomainInfo)) {
            domainInfo = GsonFactory.getSingletonGson().fromJson(cachedDomainInfo, DomainConfigInfo.DomainNameInfo.class);
        }
        return domainInfo;
    }


    public String getUrl() {
        return url;
    }


    /**
     * Updates memory first, then persists the JSON under the same key that getDomainInfo reads,
     * which matches CACHE_KEY.
     */
    public void setDomainInfo(DomainConfigInfo.DomainNameInfo domainInfo) {
        this.domainInfo = domainInfo;
        Gson gson = GsonFactory.getSingletonGson();
        SpUtils.putString(JApplication.getInstance().getApplicationContext(), "domainCache", gson.toJson(domainInfo));
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
