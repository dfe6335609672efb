/*
 * Configures and hands out Retrofit service proxies for the app's hosts by driving the shared
 * RetrofitHelper singleton. initRetrofit installs the Gson converter built by getGson. applyConfig
 * then copies the current AppConstants base URLs, the retry count and the secure-client flag into
 * a RetrofitHelper config builder, and registers the interceptor set. updateDomains rewrites those
 * AppConstants fields from a server domain list and reruns applyConfig, so URL changes reach
 * RetrofitHelper only through that rerun or through the direct setters at the end. The create
 * methods only pick which Retrofit held by RetrofitHelper builds the proxy.
 */
package com.lorroro.m.net.retrofit;

import android.text.TextUtils;

import com.entity.ConfBean;
import com.entity.DomainConfigInfo;
import com.entity.Rows;
import com.entity.SearchTypeInfo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hjq.gson.factory.GsonFactory;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.analysis.AnalysisManager;
import com.lorroro.base.UrlConfig;
import com.lorroro.lib.web.HttpClientManager;
import com.lorroro.lib.web.RetrofitHelper;
import com.lorroro.app.cache.AppConfigCache;
import com.lorroro.m.net.cache.DataCatchInterceptor;
import com.lorroro.m.net.retrofit.deserializer.ConfBeanDeserializer;
import com.lorroro.m.net.retrofit.deserializer.ListRowsDeserializer;
import com.lorroro.m.net.retrofit.deserializer.SearchTypeInfoDeserializer;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.piclooker.net.AnalysisApiClient;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Static entry point over RetrofitHelper.INSTANCE. Every create*Service call builds its proxy from
 * a Retrofit instance that RetrofitHelper keeps, so host and client settings must be applied
 * before services are created.
 */
public class RetrofitManager {

    private static final Gson defaultGson = new GsonBuilder()
            .registerTypeAdapter(SearchTypeInfo.class, new SearchTypeInfoDeserializer())
            .registerTypeAdapter(ConfBean.class, new ConfBeanDeserializer())
            .registerTypeAdapter(Rows.class, new ListRowsDeserializer())
            .create();
    /**
     * Built once by getGson; volatile so that a thread seeing it non-null in the unlocked first
     * check also sees the finished Gson.
     */
    private static volatile Gson sharedGson;

    /**
     * Applies the two flags on a fresh builder and then calls clearRetrofitCache, the same
     * apply-then-clear order as toggleEncryption; applyConfig and initRetrofit apply without
     * clearing.
     */
    public static void configureEncryption(boolean requestParamsEncrypt, boolean debugSetEncrypt) {
        RetrofitHelper helper = RetrofitHelper.INSTANCE;
        RetrofitHelper.ConfigBuilder builder = helper.newConfigBuilder();
        builder.useSecureClient(requestParamsEncrypt).debugMode(debugSetEncrypt);
        builder.apply();
        helper.clearRetrofitCache();
    }

    public static boolean toggleEncryption() {
        RetrofitHelper helper = RetrofitHelper.INSTANCE;
        RetrofitHelper.ConfigBuilder builder = helper.newConfigBuilder();
        // The current flag is read back from the new builder; for example, true here makes the
        // next line apply false, and false is returned.
        boolean secure = builder.get_useSecureClient();
        builder.useSecureClient(!secure).apply();
        helper.clearRetrofitCache();
        return !secure;
    }

    public static <T> T createService(Class<T> clazz) {
        return RetrofitHelper.INSTANCE.getPrimaryHostRetrofit().create(clazz);
    }

    public static <T> T createUploadService(Class<T> clazz) {
        return RetrofitHelper.INSTANCE.getUploadRetrofit().create(clazz);
    }

    public static <T> T createPlainService(Class<T> clazz) {
        return RetrofitHelper.INSTANCE.getPlainRetrofit().create(clazz);
    }

    /**
     * timeout goes to getMainRetrofitWithTimeout, so the proxy comes from the main-host Retrofit
     * that RetrofitHelper picks for that value.
     */
    public static <T> T createServiceWithTimeout(Class<T> clazz, int timeout) {
        return RetrofitHelper.INSTANCE.getMainRetrofitWithTimeout(timeout).create(clazz);
    }

    /**
     * Uses the same primary-host Retrofit as createService, not the defaultUrl host that
     * applyConfig sets; createServiceD routes here.
     */
    public static <T> T createDefaultService(Class<T> clazz) {
        return RetrofitHelper.INSTANCE.getPrimaryHostRetrofit().create(clazz);
    }

    public static <T> T createTokenService(Class<T> clazz) {
        return RetrofitHelper.INSTANCE.getTokenRetrofit().create(clazz);
    }

    public static <T> T createGroupService(Class<T> clazz) {
        return RetrofitHelper.INSTANCE.getGroupRetrofit().create(clazz);
    }

    public static <T> T createMainService(Class<T> clazz) {
        return RetrofitHelper.INSTANCE.getMainRetrofit().create(clazz);
    }

    public static <T> T createOssService(Class<T> clazz) {
        return RetrofitHelper.INSTANCE.getOssRetrofit().create(clazz);
    }

    /**
     * The host-lettered names that callers use: B the api host (createService), T the tapi host
     * (group), Z the fapi host (upload), D the default service, Y the yapi host (main); see applyConfig.
     */
    public static <T> T createServiceB(Class<T> clazz) {
        return createService(clazz);
    }

    public static <T> T createServiceT(Class<T> clazz) {
        return createGroupService(clazz);
    }

    public static <T> T createServiceZ(Class<T> clazz) {
        return createUploadService(clazz);
    }

    public static <T> T createServiceD(Class<T> clazz) {
        return createDefaultService(clazz);
    }

    public static <T> T createYapiClass(Class<T> clazz) {
        return createMainService(clazz);
    }

    /**
     * Passes 0 on, and createServiceWithFixedTimeout builds from getMainRetrofit, the same
     * Retrofit as createMainService; PushManager.bindPushToken gets its push API this way.
     */
    public static <T> T createServiceDefaultTimeout(Class<T> clazz) {
        return createServiceWithFixedTimeout(clazz, 0);
    }

    public static <T> T createServiceWithFixedTimeout(Class<T> clazz, int timeout) {
        return RetrofitHelper.INSTANCE.getMainRetrofit().create(clazz);
    }

    public static Gson getGson() {
        if (sharedGson == null) {
            // The lock object is the GsonFactory class; the second null check inside covers a
            // thread that waited here while another thread built the instance.
            synchronized (GsonFactory.class) {
                if (sharedGson == null) {
                    // GsonFactory.newGsonBuilder supplies the base builder, and the three
                    // deserializers decide how SearchTypeInfo, ConfBean and Rows are read by every
                    // service once initRetrofit has installed this Gson.
                    sharedGson = GsonFactory.newGsonBuilder()
                            .registerTypeAdapter(SearchTypeInfo.class, new SearchTypeInfoDeserializer())
                            .registerTypeAdapter(ConfBean.class, new ConfBeanDeserializer())
                            .registerTypeAdapter(Rows.class, new ListRowsDeserializer())
                            .create();
                }
            }
        }
        return sharedGson;
    }

    public static void initRetrofit() {
        RetrofitHelper.ConfigBuilder builder = RetrofitHelper.INSTANCE.newConfigBuilder();
        // The converter is added on its own builder and applied before applyConfig runs, so the
        // URL and interceptor setup comes after it.
        builder.addConverterFactory(GsonConverterFactory.create(getGson()));
        builder.apply();
        applyConfig();
    }


    /**
     * 注册网络拦截器
     */
    private static void registerInterceptors() {
        // Each HttpClientManager slot name differs from the interceptor put in it (the error slot
        // gets SignatureInterceptor, the sign slot ResponseInterceptor, the header slot
        // DataCatchInterceptor), so trace a request by class, not by slot; every applyConfig call
        // installs new instances.
        HttpClientManager.setErrorInterceptor(new RequestHelper.SignatureInterceptor());
        HttpClientManager.setCacheInterceptor(new RequestHelper.AuthHeaderInterceptor());
        HttpClientManager.setSignInterceptor(new ResponseInterceptor());
        HttpClientManager.setAuthInterceptor(new RequestHelper.BasicInfoInterceptor());
        HttpClientManager.setCommonInterceptor(new RequestHelper.ImAuthHeaderInterceptor());
        HttpClientManager.setExtraInterceptor(new JsonErrorFieldStripper());
        HttpClientManager.setHeaderInterceptor(new DataCatchInterceptor());
    }

    public static void applyConfig() {
        // Every value below is read from AppConstants and AppConfigCache at call time, so callers
        // such as updateDomains must write those fields before calling.
        RetrofitHelper.ConfigBuilder builder = RetrofitHelper.INSTANCE.newConfigBuilder();
        // 调用 YAPI 时使用用户 Token
        AnalysisApiClient.INSTANCE.configure(
                AppConstants.yapiBaseUrl,
                HHZAccountKitKt.currentUserToken());
        // retryCount receives the app info's server_time_out, and the secure client is on only
        // when redemption equals 1. apiUrl takes uploadBaseUrl, picUrl takes svideoBaseUrl and
        // ossUrl takes superUploadBaseUrl, so the URL slot names don't match the AppConstants
        // names.
        builder.retryCount(AppConfigCache.getInstance().getAppInfo().server_time_out)
                .useSecureClient(AppConfigCache.getInstance().getAppInfo().redemption == 1)
                .primaryUrl(AppConstants.apiBaseUrl)
                .uploadUrl(AppConstants.fapiBaseUrl)
                .groupUrl(AppConstants.tapiBaseUrl)
                .apiUrl(AppConstants.uploadBaseUrl)
                .imageUrl(AppConstants.imgUploadBaseUrl)
                .defaultUrl(AppConstants.baseUrl)
                .mainUrl(AppConstants.yapiBaseUrl)
                .picUrl(AppConstants.svideoBaseUrl)
                .ossUrl(AppConstants.superUploadBaseUrl);
        builder.apply();
        // Runs after builder.apply() on every call, so each applyConfig sets a fresh set of
        // interceptors.
        registerInterceptors();
    }

    public static void updateDomains(DomainConfigInfo.DomainNameInfo domainNameInfo) {
        // The log host goes to AnalysisManager right away; applyConfig does not carry it.
        AppConstants.logBaseUrl = domainNameInfo.slog;
        AnalysisManager.INSTANCE.setLogUrl(AppConstants.logBaseUrl);
        AppConstants.strackBaseUrl = domainNameInfo.strack;
        AppConstants.fapiBaseUrl = domainNameInfo.fapi;
        // Both upload fields take the same value; setWebDomain can later change uploadBaseUrl
        // alone.
        AppConstants.uploadBaseUrl = AppConstants.uploadBaseUrlAlt = domainNameInfo.upload;
        // The api host gets a fixed path appended, so an api of h/ becomes h/index.php/Home/.
        AppConstants.apiBaseUrl = domainNameInfo.api + "index.php/Home/";
        AppConstants.yapiBaseUrl = domainNameInfo.yapi;
        AppConstants.tapiBaseUrl = domainNameInfo.tapi;
        AppConstants.baseUrl = domainNameInfo.mh5;
        AppConstants.trackBaseUrl = domainNameInfo.th5;
        AppConstants.superUploadBaseUrl = domainNameInfo.uploadAvatar;
        // im and im_port overwrite only when non-empty, so an empty or null value keeps the
        // previous host and port.
        if (!TextUtils.isEmpty(domainNameInfo.im)) {
            AppConstants.imHost = domainNameInfo.im;
        }
        if (!TextUtils.isEmpty(domainNameInfo.im_port)) {
            // A non-numeric im_port throws NumberFormatException here, after the fields above are
            // already written and before applyConfig runs.
            AppConstants.imPort = Integer.parseInt(domainNameInfo.im_port);
        }
        // Needs both imapi and its port. One trailing slash is cut, so imapi h/ with port 8080
        // gives h:8080/; this also changes imapi on the passed object.
        if (!TextUtils.isEmpty(domainNameInfo.imapi) && !TextUtils.isEmpty(domainNameInfo.imapi_port)) {
            if (domainNameInfo.imapi.endsWith("/")) {
                domainNameInfo.imapi = domainNameInfo.imapi.substring(0, domainNameInfo.imapi.length() - 1);
            }
            AppConstants.imApiBaseUrl = domainNameInfo.imapi + ":" + domainNameInfo.imapi_port + "/";
        }
        if (!TextUtils.isEmpty(domainNameInfo.uni)) {
            UrlConfig.statBaseUrl = domainNameInfo.uni;
            // Click and show URLs are uni plus UrlConfig's fixed paths; AnalysisManager receives
            // the click URL through setAppChannel and the show URL through setAppKey.
            UrlConfig.clickStatUrl = domainNameInfo.uni + UrlConfig.clickStatPath;
            UrlConfig.showStatUrl = domainNameInfo.uni + UrlConfig.showStatPath;
            AnalysisManager.INSTANCE.setAppChannel(UrlConfig.clickStatUrl);
            AnalysisManager.INSTANCE.setAppKey(UrlConfig.showStatUrl);
        }
        // Reruns applyConfig so RetrofitHelper, the interceptors and AnalysisApiClient pick up the
        // new hosts and yapi URL.
        applyConfig();
    }

    public static void setImageUrl(String url) {
        // Goes straight to RetrofitHelper without touching AppConstants, so the next applyConfig
        // sets the image URL back to imgUploadBaseUrl.
        RetrofitHelper.INSTANCE.setImageUrl(url);
    }

    /**
     * Sends uploads to domain (a foreign upload node, or the common one): the upload base url, which applyConfig gives the token Retrofit.
     */
    public static void setWebDomain(String domain) {
        // Stored in AppConstants too, so a later applyConfig, which feeds uploadBaseUrl to apiUrl,
        // keeps this domain until updateDomains overwrites it.
        AppConstants.uploadBaseUrl = domain;
        setApiUrl(domain);
    }

    public static void setApiUrl(String url) {
        RetrofitHelper.INSTANCE.setApiUrl(url);
    }

    public static void setImDomain() {
        // Gives the OSS slot the svideo URL that applyConfig puts in picUrl; the next applyConfig
        // sets ossUrl back to superUploadBaseUrl.
        RetrofitHelper.INSTANCE.setOssUrl(AppConstants.svideoBaseUrl);
    }

    public static void resetDomain() {
        // Only calls clearRetrofitCache; no AppConstants field is changed.
        RetrofitHelper.INSTANCE.clearRetrofitCache();
    }
}
