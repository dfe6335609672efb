/*
 * Builds and caches four lazily created OkHttp clients in static fields, each with its own
 * interceptor chain: an encrypt client, a plain client, an upload client and one that skips
 * hHZExceptionCheckInterceptor. Interceptors come in through static setters and are captured when
 * a client is first built. So the setters must run before the first getter, and later setter calls
 * do not reach clients already built. The encrypt and plain getters resolve a timeout from the
 * argument, then RetrofitConfig, then 5 seconds, and rebuild the cached client when that timeout
 * changes. retryAfterSocketTimeout tears down calls and idle connections on every client built so
 * far.
 */
package com.lorroro.base.net;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.lorroro.lib.utils.LogCollector;
import config.DebugConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class BaseOkHttpClientFactory {

    /**
     * Cached clients stay null until their getter first builds them, and the two timeout-aware
     * getters may replace them with rebuilt copies.
     */
    private static OkHttpClient enctryptOkHttpClient = null;
    private static OkHttpClient unCatchCustomExceptionClient = null;
    private static OkHttpClient okHttpClient = null;
    private static OkHttpClient uploadOkHttpClient = null;


    private static Interceptor shenceAnalysisInterceptor;
    private static Interceptor tokenInterceptor;
    private static Interceptor encryptTokenInterceptor;
    private static Interceptor encryptInterceptor;
    private static Interceptor hHZExceptionCheckInterceptor;
    public static void setEncryptInterceptor(Interceptor encryptInterceptor) {
        BaseOkHttpClientFactory.encryptInterceptor = encryptInterceptor;
    }

    public static void setEncryptTokenInterceptor(Interceptor encryptTokenInterceptor) {
        BaseOkHttpClientFactory.encryptTokenInterceptor = encryptTokenInterceptor;
    }

    public static void setShenceAnalysisInterceptor(Interceptor shenceAnalysisInterceptor) {
        BaseOkHttpClientFactory.shenceAnalysisInterceptor = shenceAnalysisInterceptor;
    }

    public static void setTokenInterceptor(Interceptor tokenInterceptor) {
        BaseOkHttpClientFactory.tokenInterceptor = tokenInterceptor;
    }

    public static void sethHZExceptionCheckInterceptor(Interceptor hHZExceptionCheckInterceptor) {
        BaseOkHttpClientFactory.hHZExceptionCheckInterceptor = hHZExceptionCheckInterceptor;
    }


    /**
     * Cancels every queued and running call on the client's dispatcher and evicts idle pooled
     * connections, so the next request opens a fresh connection. A null client, one not built yet,
     * is skipped. No request is reissued here.
     */
    public static void retryAfterSocketTimeout(OkHttpClient okHttpClient){
        if (okHttpClient!=null){
            okHttpClient.dispatcher().cancelAll();
            okHttpClient.connectionPool().evictAll();
        }
    }


    /**
     * Applies the teardown to all four clients, and those never built are still null and skipped.
     */
    public static void retryAfterSocketTimeout(){
        retryAfterSocketTimeout(unCatchCustomExceptionClient);
        retryAfterSocketTimeout(okHttpClient);
        retryAfterSocketTimeout(enctryptOkHttpClient);
        retryAfterSocketTimeout(uploadOkHttpClient);
    }

    /**
     * Passing 0 selects the default timeout chain in the overload below.
     */
    public static OkHttpClient getEncryptOkHttpClient() {
        return getEncryptOkHttpClient(0);
    }

    public static OkHttpClient getOkHttpClient() {
        return getOkHttpClient(0);
    }

    /**
     * The timeout is in seconds and is used for connect, read and write alike. Values of 0 or less
     * fall back to RetrofitConfig's server_time_out when that is positive, else to 5. For example,
     * 0 with server_time_out 15 gives 15 s, and 0 with server_time_out 0 gives 5 s.
     */
    public static OkHttpClient getEncryptOkHttpClient(int connectTimeout) {
        if (enctryptOkHttpClient == null) {
            if(connectTimeout<=0){
                if(RetrofitConfig.INSTANCE.getServer_time_out()>0){
                    connectTimeout = RetrofitConfig.INSTANCE.getServer_time_out();
                }else {
                    connectTimeout =5;
                }
            }
            //通过添加拦截器来实现自己api的重新封装
            final HttpLoggingInterceptor webServerLoggingInterceptor = new HttpLoggingInterceptor
                    (message -> {
                        if (DebugConfig.getInstance().isDebug()) {
                            LogCollector.getInstance().post(message);
                        }
                    });
            final HttpLoggingInterceptor noLoggingInterceptor = new HttpLoggingInterceptor();
            noLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            // Bodies are logged only when DebugConfig.getInstance().isDebug() is true at build time; the callback checks it
            // again for each message.
            webServerLoggingInterceptor.setLevel(DebugConfig.getInstance().isDebug() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
            // Application interceptors run in the order added, so the logging interceptor sees the
            // request as the four earlier ones pass it on. The Stetho network interceptor sees
            // what goes on the wire.
            enctryptOkHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(encryptInterceptor)//加密拦截配置
                    .addInterceptor(shenceAnalysisInterceptor)//神策分析配置
                    .addInterceptor(hHZExceptionCheckInterceptor)
                    .addInterceptor(encryptTokenInterceptor)
                    .addNetworkInterceptor(new StethoInterceptor())//查看服务返回的原始数据
                    .addInterceptor(webServerLoggingInterceptor)//日志查看请求
                    .addInterceptor(noLoggingInterceptor)//静音拦截器
                    .connectTimeout(connectTimeout, TimeUnit.SECONDS)//连接超时时间
                    .readTimeout(connectTimeout, TimeUnit.SECONDS)//设置读取超时时间
                    .writeTimeout(connectTimeout, TimeUnit.SECONDS)//设置写入超时时间
                    .build();
        }else {
            // Same fallback as above, so a later call with 0 resolves to the default and can undo
            // an earlier custom timeout.
            if(connectTimeout<=0){
                if(RetrofitConfig.INSTANCE.getServer_time_out()>0){
                    connectTimeout = RetrofitConfig.INSTANCE.getServer_time_out();
                }else {
                    connectTimeout =5;
                }
            }
            // The write timeout stands in for all three because this class always sets them
            // together. For example, a client built with 5 s holds 5000 ms, so a call with 30
            // compares 5000 to 30000 and rebuilds.
            if(enctryptOkHttpClient.writeTimeoutMillis()!=connectTimeout*1000){
                // newBuilder keeps the interceptors, dispatcher and connection pool, so only the
                // timeouts change. The static field is replaced, and callers holding the previous
                // instance keep its old timeouts.
                enctryptOkHttpClient =enctryptOkHttpClient.newBuilder().connectTimeout(connectTimeout, TimeUnit.SECONDS)//连接超时时间
                        .readTimeout(connectTimeout, TimeUnit.SECONDS)//设置读取超时时间
                        .writeTimeout(connectTimeout, TimeUnit.SECONDS)//设置写入超时时间
                        .build();
            }
        }
        return enctryptOkHttpClient;
    }


    /**
     * Same as the encrypt variant, except that encryptInterceptor is absent and tokenInterceptor
     * takes the place of encryptTokenInterceptor. The timeout fallback and rebuild rules are
     * identical.
     */
    public static OkHttpClient getOkHttpClient(int connectTimeout) {
        if (okHttpClient == null) {
            if(connectTimeout<=0){
                if(RetrofitConfig.INSTANCE.getServer_time_out()>0){
                    connectTimeout = RetrofitConfig.INSTANCE.getServer_time_out();
                }else {
                    connectTimeout =5;
                }
            }
            //通过添加拦截器来实现自己api的重新封装
            final HttpLoggingInterceptor webServerLoggingInterceptor = new HttpLoggingInterceptor
                    (message -> {
                        if (DebugConfig.getInstance().isDebug()) {
                            LogCollector.getInstance().post(message);
                        }
                    });
            final HttpLoggingInterceptor noLoggingInterceptor = new HttpLoggingInterceptor();
            noLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            webServerLoggingInterceptor.setLevel(DebugConfig.getInstance().isDebug() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
            okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(shenceAnalysisInterceptor)//神策分析配置
                    .addInterceptor(hHZExceptionCheckInterceptor)
                    .addInterceptor(tokenInterceptor)
                    .addNetworkInterceptor(new StethoInterceptor())//查看服务返回的原始数据
                    .addInterceptor(webServerLoggingInterceptor)//日志查看请求
                    .addInterceptor(noLoggingInterceptor)//静音拦截器
                    .connectTimeout(connectTimeout, TimeUnit.SECONDS)//连接超时时间
                    .readTimeout(connectTimeout, TimeUnit.SECONDS)//设置读取超时时间
                    .writeTimeout(connectTimeout, TimeUnit.SECONDS)//设置写入超时时间
                    .build();
        }else {
            if(connectTimeout<=0){
                if(RetrofitConfig.INSTANCE.getServer_time_out()>0){
                    connectTimeout = RetrofitConfig.INSTANCE.getServer_time_out();
                }else {
                    connectTimeout =5;
                }
            }
            // Rebuilds only when the resolved timeout differs, so repeated calls with the same
            // value return the same instance.
            if(okHttpClient.writeTimeoutMillis()!=connectTimeout*1000){
                okHttpClient =okHttpClient.newBuilder().connectTimeout(connectTimeout, TimeUnit.SECONDS)//连接超时时间
                        .readTimeout(connectTimeout, TimeUnit.SECONDS)//设置读取超时时间
                        .writeTimeout(connectTimeout, TimeUnit.SECONDS)//设置写入超时时间
                        .build();
            }

        }
        return okHttpClient;
    }

    /**
     * @return 不经过异常检查拦截器的客户端
     */
    public static OkHttpClient getUnCatchCustomExceptionClient() {
        // Built once, with the timeout from server_time_out when positive or else 5 s, and never
        // rebuilt, so later config changes do not reach it. Only tokenInterceptor and Stetho act
        // on requests, and no logging callback is attached.
        if (unCatchCustomExceptionClient == null) {
            int connectTimeout=5;
            if(RetrofitConfig.INSTANCE.getServer_time_out()>0){
                connectTimeout = RetrofitConfig.INSTANCE.getServer_time_out();
            }
            //通过添加拦截器来实现自己api的重新封装
            final HttpLoggingInterceptor noLoggingInterceptor = new HttpLoggingInterceptor();
            noLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            unCatchCustomExceptionClient = new OkHttpClient.Builder()
                    .addInterceptor(tokenInterceptor)
                    .addInterceptor(noLoggingInterceptor)//静音拦截器
                    .addNetworkInterceptor(new StethoInterceptor())//查看服务返回的原始数据
                    .connectTimeout(connectTimeout, TimeUnit.SECONDS)//连接超时时间
                    .readTimeout(connectTimeout, TimeUnit.SECONDS)//设置读取超时时间
                    .writeTimeout(connectTimeout, TimeUnit.SECONDS)//设置写入超时时间
                    .build();
        }
        return unCatchCustomExceptionClient;
    }

    /**
     * Package-private. The timeout is used exactly as given, with no fallback, and OkHttp treats 0
     * as no timeout. Only the first call's value counts, since the client is built once and never
     * rebuilt.
     */
    static OkHttpClient getUploadOkHttpClient(int connectTimeout) {
        if (uploadOkHttpClient == null) {
            //通过添加拦截器来实现自己api的重新封装
            final HttpLoggingInterceptor webServerLoggingInterceptor = new HttpLoggingInterceptor
                    (message -> {
                        if (DebugConfig.getInstance().isDebug()) {
                            LogCollector.getInstance().post(message);
                        }
                    });
            final HttpLoggingInterceptor noLoggingInterceptor = new HttpLoggingInterceptor();
            noLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            // Upload logging stops at HEADERS even in debug, which keeps request bodies out of the
            // log.
            webServerLoggingInterceptor.setLevel(DebugConfig.getInstance().isDebug() ? HttpLoggingInterceptor.Level.HEADERS : HttpLoggingInterceptor.Level.NONE);
            uploadOkHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(shenceAnalysisInterceptor)//神策分析配置
                    .addInterceptor(hHZExceptionCheckInterceptor)
                    .addInterceptor(tokenInterceptor)
                    .addNetworkInterceptor(new StethoInterceptor())//查看服务返回的原始数据
                    .addInterceptor(webServerLoggingInterceptor)//日志查看请求
                    .addInterceptor(noLoggingInterceptor)//静音拦截器
                    .connectTimeout(connectTimeout, TimeUnit.SECONDS)//连接超时时间
                    .readTimeout(connectTimeout, TimeUnit.SECONDS)//设置读取超时时间
                    .writeTimeout(connectTimeout, TimeUnit.SECONDS)//设置写入超时时间
                    .build();
            // The limits are raised after build on this client's own dispatcher: up to 128
            // concurrent calls overall and 10 per host, with any further calls queued.
            uploadOkHttpClient.dispatcher().setMaxRequests(128);
            uploadOkHttpClient.dispatcher().setMaxRequestsPerHost(10);
        }
        return uploadOkHttpClient;
    }
}
