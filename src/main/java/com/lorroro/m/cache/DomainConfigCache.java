/*
 * Keeps the domain configuration and the image upload url in memory, backed by SharedPreferences
 * so both survive restarts. Each getter fills an empty in-memory value from the stored copy when
 * first needed, and each setter writes both the field and the stored copy.
 */
package com.lorroro.m.cache;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.DomainConfigInfo;
import com.lorroro.m.utils.SharedPrefenceUtil;

public class DomainConfigCache {

    public static final String DOMAINCACHE = "domainCache";
    private DomainConfigInfo.DomainNameInfo domainNameInfo;
    private String uploadImgUrl;


    public DomainConfigInfo.DomainNameInfo getDomainNameInfo() {
        // Preferences are read on every call, but the stored JSON is only parsed while the field
        // is still null.
        String domainSp = SharedPrefenceUtil.getString(JApplication.getInstance().getApplicationContext(), DOMAINCACHE);
        if (domainNameInfo == null && !TextUtils.isEmpty(domainSp)) {
            Gson gson = new Gson();
            domainNameInfo = gson.fromJson(domainSp, DomainConfigInfo.DomainNameInfo.class);
        }
        return domainNameInfo;
    }

    public void setDomainNameInfo(DomainConfigInfo.DomainNameInfo domainNameInfo) {
        this.domainNameInfo = domainNameInfo;
        Gson gson = new Gson();
        // Stored as Gson JSON under DOMAINCACHE. Setting null stores Gson's "null" text, which
        // parses back to null.
        SharedPrefenceUtil.insertString(JApplication.getInstance().getApplicationContext(), DOMAINCACHE, gson.toJson(domainNameInfo));
    }

    public void setUploadImgUrl(String url) {
        this.uploadImgUrl = url;
        SharedPrefenceUtil.insertString(JApplication.getInstance().getApplicationContext(), SharedPrefenceUtil.UPLOAD_IMG_URL, url);
    }

    public void clearUploadImgUrl() {
        // Memory holds "" rather than null, so getUploadImgUrl will still adopt any value it finds
        // in preferences.
        this.uploadImgUrl = "";
        SharedPrefenceUtil.insertString(JApplication.getInstance().getApplicationContext(), SharedPrefenceUtil.UPLOAD_IMG_URL, null);
    }

    public String getUploadImgUrl() {
        String urlSp = SharedPrefenceUtil.getString(JApplication.getInstance().getApplicationContext(), SharedPrefenceUtil.UPLOAD_IMG_URL);
        // The stored value only fills an empty field; a non-empty url already in memory wins.
        if(TextUtils.isEmpty(uploadImgUrl) && !TextUtils.isEmpty(urlSp)) {
            uploadImgUrl = urlSp;
        }
        return uploadImgUrl;
    }

    private static DomainConfigCache mInstance = null;

    private DomainConfigCache() {
    }

    public static DomainConfigCache getInstance() {
        if (mInstance == null) {
            mInstance = new DomainConfigCache();
        }
        return mInstance;
    }
}
