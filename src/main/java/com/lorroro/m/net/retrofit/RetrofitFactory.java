/*
 * Lazily builds one Retrofit instance per backend base URL and turns service interfaces into
 * proxies through it. Each create method checks its static field and, on first use, builds the
 * instance from the matching Constant URL and an OkHttpClientFactory client. It then calls create,
 * which returns a new proxy every time. The reInit methods rewrite the Constant URLs and clear the
 * cached fields, so the next create call rebuilds against the new host, while proxies made earlier
 * keep their old base URL.
 */
package com.lorroro.m.net.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.lorroro.base.net.requestbody.FileRequestBodyConverterFactory;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.DomainConfigInfo;
import com.lorroro.m.utils.Constant;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {

    /**
     * These fields are public and mutable; a field cleared anywhere is rebuilt on the next
     * matching create call.
     */
    public static Retrofit retrofit;
    public static Retrofit retrofitFastJson;
    public static Retrofit retrofitCapi;

    public static Retrofit retrofitFapi;
    public static Retrofit retrofitYapi;
    public static Retrofit retrofitTapi;//可按配置对请求参数加密的接口
    public static Retrofit retrofitIapi;//图片上传的接口

    public static Retrofit retrofitVideoApi;//视频上传的接口

    public static Retrofit retrofitTestApi;

    public static <T> T createClass(Class<T> retrofit2Clazz) {
        // Retrofit asks converter factories in the order they were added, so
        // FileRequestBodyConverterFactory gets the first chance at each type, and Gson, which
        // accepts any type, has to stay last. The RxJava 1 and RxJava 2 adapters each claim only
        // their own Observable types.
        if (retrofit == null) {
            // a Call's callbacks on the main thread, as Retrofit's Android platform gives them (other hosts get OkHttp's thread)
            retrofit = new Retrofit.Builder().baseUrl(Constant.URL_MAIN).callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(new FileRequestBodyConverterFactory())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(OkHttpClientFactory.getUnCatchCustomExceptionClient()).build();
        }
        // Every call returns a new proxy, and all of them share this cached Retrofit and its
        // client.
        return retrofit.create(retrofit2Clazz);
    }

    public static <T> T createFastJsonClass(Class<T> retrofit2Clazz) {
        // The setup matches createClass, but it uses getOkHttpClient, so ApiLoggingInterceptor is
        // in the chain, and no callback executor is set explicitly.
        if (retrofitFastJson == null) {
            retrofitFastJson = new Retrofit.Builder().baseUrl(Constant.URL_MAIN)
                    .addConverterFactory(new FileRequestBodyConverterFactory())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(OkHttpClientFactory.getOkHttpClient()).build();
        }
        return retrofitFastJson.create(retrofit2Clazz);
    }



    public static <T> T createFapiClass(Class<T> retrofit2Clazz) {
        if (retrofitFapi == null) {
            retrofitFapi = new Retrofit.Builder().baseUrl(Constant.URL_FMAIN)
                    .addConverterFactory(new FileRequestBodyConverterFactory())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(OkHttpClientFactory.getOkHttpClient()).build();
        }
        return retrofitFapi.create(retrofit2Clazz);
    }

    public static <T> T createTapiClass(Class<T> retrofit2Clazz) {
        // The encrypt-or-plain choice reads requestParamsEncrypt only while building, so flipping
        // it later has no effect until reInitRetrofitFactory clears this field.
        if (retrofitTapi == null) {
            retrofitTapi = new Retrofit.Builder().baseUrl(Constant.URL_TMAIN)
                    .addConverterFactory(new FileRequestBodyConverterFactory())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(JApplication.getInstance().requestParamsEncrypt ? OkHttpClientFactory.getEncryptOkHttpClient():OkHttpClientFactory.getOkHttpClient()).build();
        }
        return retrofitTapi.create(retrofit2Clazz);
    }

    public static <T> T createYapiClass(Class<T> retrofit2Clazz) {
        if (retrofitYapi == null) {
            retrofitYapi = new Retrofit.Builder().baseUrl(Constant.URL_YMAIN)
                    .addConverterFactory(new FileRequestBodyConverterFactory())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(JApplication.getInstance().requestParamsEncrypt ? OkHttpClientFactory.getEncryptOkHttpClient():OkHttpClientFactory.getOkHttpClient()).build();
        }
        return retrofitYapi.create(retrofit2Clazz);
    }


    /**
     * The upload timeout is fixed at 30 seconds. Because the upload client is shared, building
     * this after createVideoApiClass swaps the cached client from 60 to 30 seconds, but the video
     * Retrofit keeps its own client.
     */
    public static <T> T createIapiClass(Class<T> retrofit2Clazz) {
        if (retrofitIapi == null) {
            retrofitIapi = new Retrofit.Builder().baseUrl(Constant.URL_IMAIN)
                    .addConverterFactory(new FileRequestBodyConverterFactory())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(OkHttpClientFactory.getUploadOkHttpClient(30)).build();
        }
        return retrofitIapi.create(retrofit2Clazz);
    }

    public static <T> T createVideoApiClass(Class<T> retrofit2Clazz) {
        if (retrofitVideoApi == null) {
            retrofitVideoApi = new Retrofit.Builder().baseUrl(Constant.URL_VIDEO_MAIN)
                    .addConverterFactory(new FileRequestBodyConverterFactory())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(OkHttpClientFactory.getUploadOkHttpClient(60)).build();
        }
        return retrofitVideoApi.create(retrofit2Clazz);
    }

    /**
     * A null domainNameInfo throws NullPointerException at the first field read, before any
     * Constant or cache is changed.
     */
    public static void reInitRetrofitFactory(DomainConfigInfo.DomainNameInfo domainNameInfo){
        Constant.STATISTICAL_LOG = domainNameInfo.slog;
        Constant.STATISTICAL_TRACK = domainNameInfo.strack;
        Constant.URL_FMAIN = domainNameInfo.fapi;
        Constant.ORI_URL_IMAIN = domainNameInfo.upload;
        // The configured upload host goes into both fields; reInitUploadImgFactory later changes
        // only URL_IMAIN.
        Constant.URL_IMAIN = Constant.ORI_URL_IMAIN;
        // The PHP route is appended to the api host, so an api value of X/ yields
        // X/index.php/Home/. That trailing slash is one Retrofit requires of a base URL.
        Constant.URL_MAIN = domainNameInfo.api + "index.php/Home/";
        Constant.URL_YMAIN = domainNameInfo.yapi;
        Constant.URL_TMAIN = domainNameInfo.tapi;
        Constant.URL_WEB_MAIN = domainNameInfo.mh5;
        Constant.URL_WEB_TMAIN = domainNameInfo.th5;
        // Clearing the caches makes each create method rebuild with the new Constant URLs while
        // reusing the same OkHttp clients and timeouts. retrofitVideoApi is cleared only by
        // reInitUploadVideoFactory.
        retrofitIapi = null;
        retrofitCapi = null;
        retrofitFapi = null;
        retrofitYapi = null;
        retrofitTapi = null;
        retrofit = null;
        retrofitFastJson = null;
    }

    public static void reInitUploadImgFactory(String host){
        // Only the image-upload instance is rebuilt. Other hosts and ORI_URL_IMAIN stay unchanged,
        // and the next reInitRetrofitFactory resets URL_IMAIN to the configured upload host.
        Constant.URL_IMAIN = host;
        retrofitIapi = null;
    }

    public static void reInitUploadVideoFactory(){
        // Constant.URL_VIDEO_MAIN is not set here, so this only forces a rebuild that picks up
        // whatever value that field then holds, together with a 60-second upload client.
        retrofitVideoApi = null;
    }
}
