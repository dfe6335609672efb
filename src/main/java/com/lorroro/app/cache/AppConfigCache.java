/*
 * Holds app-wide configuration in one lazily created instance. The constructor restores AppInfo
 * from the JSON stored under "common_tag" and sets defaults, so AppInfo, AppConfig and the AB test
 * and AB manager entries start non-null; the other fields stay null until their setters run.
 * Callers push server results in through the setters, and setAppConfig also warms Fresco's disk
 * and bitmap caches for the tab bar background and publish button images. The three hint setters
 * store tag and stat sign pairs, and getStatSignByType later picks one of those signs by a numeric
 * type.
 */
package com.lorroro.app.cache;

import android.net.Uri;
import android.text.TextUtils;

import com.entity.ABConfig;
import com.entity.ABManagerEntity;
import com.entity.ABTestEntity;
import com.entity.AideCommply;
import com.entity.AppConfig;
import com.entity.AppInfo;
import com.entity.AppUpdateInfo;
import com.entity.SearchHintEntity;
import com.entity.WebConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.request.ImageRequest;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.m.app.JApplication;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.piclooker.utils.FrescoCacheChecker;

import java.util.List;

public class AppConfigCache {

    private static AppConfigCache instance;
    /**
     * 首页配置信息
     */
    private AppConfig appConfig;
    private AppUpdateInfo appUpdateInfo;
    private WebConfig webConfig;
    private List<AideCommply> aideCommplyList;
    private ABConfig abConfig;
    private ABTestEntity abTest;
    private ABManagerEntity abManager;

    /**
     * 是否有定位信息
     */
    private boolean hasLocation = false;

    /**
     * Only AppInfo is read from storage. Gson returns null when nothing is stored, and the
     * fallback then puts an empty AppInfo in its place; malformed stored text would make fromJson
     * throw instead. The other null checks always pass here because those fields have no
     * initializers, so they just set defaults.
     */
    private AppConfigCache() {
        String appInfoStr = SpUtils.getString(JApplication.getInstance().getApplicationContext(),
                "common_tag");
        Gson gson = GsonFactory.getSingletonGson();
        appInfo = gson.fromJson(appInfoStr, AppInfo.class);
        if (appInfo == null) {
            appInfo = new AppInfo();
        }
        if (abTest == null) {
            abTest = new ABTestEntity();
        }
        if (abManager == null) {
            abManager = new ABManagerEntity();
        }
        if (appConfig == null) {
            appConfig = new AppConfig();
        }


    }


    /**
     * Queues the image at url for both Fresco's disk cache and its in-memory bitmap cache, so a
     * later display of the same url can skip the download.
     */
    private void preloadImage(String url) {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        ImageRequest request = ImageRequest.fromUri(Uri.parse(url));
        imagePipeline.prefetchToDiskCache(request, JApplication.getInstance().getApplication());
        imagePipeline.prefetchToBitmapCache(request, JApplication.getInstance().getApplication());
    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static AppConfigCache getInstance() {
        if (instance == null) {
            instance = new AppConfigCache();
        }
        return instance;
    }


    public void setWebConfig(WebConfig webConfig) {
        this.webConfig = webConfig;
    }

    public void setWebUa(String webUa) {
        this.webUa = webUa;
    }

    public ABTestEntity getAbTest() {
        return abTest;
    }

    public ABManagerEntity getAbManager() {
        return abManager;
    }

    public List<AideCommply> getAideCommplyList() {
        return aideCommplyList;
    }

    public ABConfig getAbConfig() {
        return abConfig;
    }


    public AppConfig getAppConfig() {
        return appConfig;
    }

    public AppUpdateInfo getAppUpdateInfo() {
        return appUpdateInfo;
    }

    /**
     * Maps a hint type to the stat sign stored by the matching setter: 1 is the search box, 2 the
     * top hint and 6 the recommend slot. Any other type, for example 3, returns the empty string,
     * and so does a type whose setter has not run yet.
     */
    public String getStatSignByType(int type) {
        String statSign = "";
        switch (type) {
            case 1://搜索框提示
                statSign = searchHintStatSign;
                break;
            case 2://置顶提示
                statSign = topHintStatSign;
                break;
            case 6://推荐位提示
                statSign = recommendHintStatSign;
                break;
        }
        return statSign;
    }

    /**
     * Converts the configured megabyte limit to bytes using long arithmetic, for example 5 MB
     * gives 5 * 1024 * 1024 = 5242880.
     */
    public Long getMaxImageSize() {
        return AppConstants.maxImageSizeMb * 1024L * 1024L;
    }

    /**
     * Builds the user-facing limit message from the same megabyte value, so it stays in step with
     * getMaxImageSize.
     */
    public String getImageSizeMessage() {
        return "图片不得超过" + AppConstants.maxImageSizeMb + "M";
    }

    //搜索框提示
    public String searchHintTag = "";
    public String searchHintStatSign = "";
    //置顶提示
    public String topHintTag = "";
    public String topHintStatSign = "";
    //推荐位提示
    public String recommendHintTag = "";
    public String recommendHintStatSign = "";
    private AppInfo appInfo;

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public WebConfig getWebConfig() {
        return webConfig;
    }

    //WebView的UserAgent
    public String webUa = "";

    public String getWebUa() {
        return webUa;
    }

    public boolean isHasLocation() {
        return hasLocation;
    }

    public void setAbManager(ABManagerEntity abManager) {
        this.abManager = abManager;
    }

    public void setAbTest(ABTestEntity abTest) {
        this.abTest = abTest;
    }

    public void setAideCommplyList(List<AideCommply> aideCommplyList) {
        this.aideCommplyList = aideCommplyList;
    }

    public void setAbConfig(ABConfig abConfig) {
        this.abConfig = abConfig;
    }


    /**
     * The argument must be non-null, because it is marked initialized before anything else. Each
     * of the two image urls is prefetched only when it is non-empty and not already in Fresco's
     * cache, so repeated config updates with the same urls start no new downloads.
     */
    public void setAppConfig(AppConfig appConfig) {
        appConfig.setInit(true);
        this.appConfig = appConfig;
        String tab_nav_bg = this.appConfig.getTab_nav_bg();
        String publish_btn = this.appConfig.getPublish_btn();
        if (!TextUtils.isEmpty(tab_nav_bg) && !FrescoCacheChecker.INSTANCE.isCached(tab_nav_bg)) {
            preloadImage(tab_nav_bg);
        }
        if (!TextUtils.isEmpty(publish_btn) && !FrescoCacheChecker.INSTANCE.isCached(publish_btn)) {
            preloadImage(publish_btn);
        }
    }

    public void setAppUpdateInfo(AppUpdateInfo appUpdateInfo) {
        this.appUpdateInfo = appUpdateInfo;
    }

    /**
     * Overwrites both search box values from the entity, which must be non-null;
     * getStatSignByType(1) reads the sign back.
     */
    public void setSearchHint(SearchHintEntity searchHintEntity) {
        searchHintTag = searchHintEntity.getTag();
        searchHintStatSign = searchHintEntity.getStatSign();
    }

    public void setRecommendHint(SearchHintEntity searchHintEntity) {
        recommendHintTag = searchHintEntity.getTag();
        recommendHintStatSign = searchHintEntity.getStatSign();
    }

    public void setHasLocation(boolean hasLocation) {
        this.hasLocation = hasLocation;
    }

    public void setTopHint(SearchHintEntity searchHintEntity) {
        topHintTag = searchHintEntity.getTag();
        topHintStatSign = searchHintEntity.getStatSign();
    }

    /**
     * Replaces the AppInfo restored in the constructor. Passing null would remove the non-null
     * default that StatLogCache reads its batch size from.
     */
    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }
}
