/*
 * Builds and caches the OkHttp clients that RetrofitFactory hands to its Retrofit instances. Each
 * client sits in a static field and is built on its first request, so later calls reuse it and its
 * connection pool. Three getters take their timeout from SettingCache's server_time_out, while the
 * upload getter takes the timeout as an argument and rebuilds when it changes. The chains differ
 * in which HttpInit interceptors lead them: the encrypt client puts SignInterceptor first, the
 * plain and upload clients start with ApiLoggingInterceptor, and the uncaught client keeps only
 * the cookie interceptor and a silent logger.
 */
package com.lorroro.m.net.retrofit;

import com.lorroro.m.cache.DebugCache;
import com.lorroro.m.cache.SettingCache;
import com.lorroro.m.utils.DebugModeLogger;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 类的用途：OkHttpClient的创建工厂  避免频繁创建OkHttpClient
 */
public class OkHttpClientFactory {

    /**
     * Each client field stays null until its getter first runs and is then reused;
     * uploadOkHttpClient is the only one that is ever replaced.
     */
    private static OkHttpClient encryptOkHttpClient;
    private static OkHttpClient unCatchCustomExceptionClient;
    private static OkHttpClient okHttpClient;
    private static OkHttpClient uploadOkHttpClient;
    // 上传client创建时使用的超时时间
    private static int uploadTimeOut;

    //不对自定义异常抓取的client
    public static OkHttpClient getUnCatchCustomExceptionClient() {
        // Settings are read only on this first build, so a later change to server_time_out does
        // not reach the cached client.
        if (unCatchCustomExceptionClient == null) {
            int timeOut ;
            // A non-positive server_time_out such as 0 or -1 falls back to 5 seconds, while a
            // value of 12 gives 12 seconds for connect, read and write alike.
            if (SettingCache.getInstance().getSettledData().server_time_out > 0) {
                timeOut = SettingCache.getInstance().getSettledData().server_time_out;
            }else {
                timeOut = 5;
            }
            HttpLoggingInterceptor hlog = new HttpLoggingInterceptor();
            // At level NONE this logger passes requests through without writing anything, whatever
            // the debug mode.
            hlog.setLevel(HttpLoggingInterceptor.Level.NONE);


            // Unlike getOkHttpClient, this chain has no ApiLoggingInterceptor (which turns API error codes into exceptions).
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .addInterceptor(new HttpInit.CookieHeaderInterceptor())
                    .addInterceptor(hlog).connectTimeout(timeOut, TimeUnit.SECONDS)
                    .readTimeout(timeOut, TimeUnit.SECONDS)
                    .writeTimeout(timeOut, TimeUnit.SECONDS);
            unCatchCustomExceptionClient = builder.build();
        }
        return unCatchCustomExceptionClient;
    }

    public static OkHttpClient getEncryptOkHttpClient() {

        if (encryptOkHttpClient == null) {
            int timeOut ;
            if (SettingCache.getInstance().getSettledData().server_time_out > 0) {
                timeOut = SettingCache.getInstance().getSettledData().server_time_out;
            }else {
                timeOut = 5;
            }
            // The sink checks debug mode again for every message, so if debug mode is switched off
            // after this client is built, BODY-level lines are still produced but dropped here.
            HttpLoggingInterceptor hlog = new HttpLoggingInterceptor(message -> {
                if (DebugCache.getInstance().isCustomDebugMode()) {
                    DebugModeLogger.getInstance().log(message);
                }
            });

            HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            // The level is fixed when the client is built, so turning debug mode on later leaves
            // it at NONE, because this cached client is never rebuilt.
            hlog.setLevel(DebugCache.getInstance().isCustomDebugMode() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

            // OkHttp runs application interceptors in the order they are added. SignInterceptor
            // sees the request first, and the loggers added last see it after every earlier
            // interceptor has changed it.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .addInterceptor(new HttpInit.SignInterceptor())
                    .addInterceptor(new HttpInit.ApiLoggingInterceptor())
                    .addInterceptor(new HttpInit.CookieHeaderInterceptor())
                    .addInterceptor(hlog)
                    .addInterceptor(logInterceptor)
                    .connectTimeout(timeOut, TimeUnit.SECONDS)
                    .readTimeout(timeOut, TimeUnit.SECONDS)
                    .writeTimeout(timeOut, TimeUnit.SECONDS);
            encryptOkHttpClient = builder.build();
        }
        return encryptOkHttpClient;
    }

    /**
     * This is the same chain as the encrypt client without SignInterceptor. RetrofitFactory uses
     * it for the main Gson, Fapi and unencrypted Tapi/Yapi instances.
     */
    public static OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            int timeOut ;
            if (SettingCache.getInstance().getSettledData().server_time_out > 0) {
                timeOut = SettingCache.getInstance().getSettledData().server_time_out;
            }else {
                timeOut = 5;
            }
            HttpLoggingInterceptor hlog = new HttpLoggingInterceptor(message -> {
                if (DebugCache.getInstance().isCustomDebugMode()) {
                    DebugModeLogger.getInstance().log(message);
                }
            });

            HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            hlog.setLevel(DebugCache.getInstance().isCustomDebugMode() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .addInterceptor(new HttpInit.ApiLoggingInterceptor())
                    .addInterceptor(new HttpInit.CookieHeaderInterceptor())
                    .addInterceptor(hlog)
                    .addInterceptor(logInterceptor)
                    .connectTimeout(timeOut, TimeUnit.SECONDS)
                    .readTimeout(timeOut, TimeUnit.SECONDS)
                    .writeTimeout(timeOut, TimeUnit.SECONDS);
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }

    public static OkHttpClient getUploadOkHttpClient(int timeOut) {
        // Only one upload client is cached, and a call with a different timeout replaces it:
        // calling with 30 and then 60 builds two clients, and the second overwrites the first.
        // Retrofit instances built earlier keep the client they were given.
        if (uploadOkHttpClient == null || uploadTimeOut != timeOut) {
            HttpLoggingInterceptor hlog = new HttpLoggingInterceptor(message -> {
                if (DebugCache.getInstance().isCustomDebugMode()) {
                    DebugModeLogger.getInstance().log(message);
                }
            });

            HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            hlog.setLevel(DebugCache.getInstance().isCustomDebugMode() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .addInterceptor(new HttpInit.ApiLoggingInterceptor())
                    .addInterceptor(new HttpInit.CookieHeaderInterceptor())
                    .addInterceptor(hlog)
                    .addInterceptor(logInterceptor)
                    .connectTimeout(timeOut, TimeUnit.SECONDS)
                    .readTimeout(timeOut, TimeUnit.SECONDS)
                    .writeTimeout(timeOut, TimeUnit.SECONDS);
            uploadOkHttpClient = builder.build();
            // The timeout is recorded after building, so a following call with the same value,
            // e.g. 60 again, reuses this client instead of building another.
            uploadTimeOut = timeOut;
        }
        return uploadOkHttpClient;
    }
}
