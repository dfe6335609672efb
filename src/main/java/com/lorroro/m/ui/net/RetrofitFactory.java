/*
 * Builds and caches Retrofit service factories for three setups. Each setup pairs its own
 * OkHttpClient with its own Retrofit instance. The client and the Retrofit are each built on the
 * first call to their create method and reused by later calls. createClass and createFastJsonClass
 * both target Constant.URL_MAIN, while createFapiClass targets Constant.URL_FMAIN. All three share
 * the same timeouts, converters and RxJava call adapter, so service methods can return
 * Observables.
 */
package com.lorroro.m.ui.net;

import com.lorroro.base.net.FileRequestBodyConverterFactory;
import com.lorroro.m.net.retrofit.HttpInit;
import com.lorroro.m.utils.Constant;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {
    /**
     * These fields are public, so if a caller assigns one beforehand, the matching create method
     * uses that instance and skips building its own.
     */
    public static Retrofit retrofit;
    public static Retrofit retrofitFapi;
    public static Retrofit retrofitFastJson;
    private static OkHttpClient okHttpClient;
    private static OkHttpClient newOkHttpClient;
    private static OkHttpClient fapiOkHttpClient;

    public static <T> T createClass(Class<T> clazz) {
        if (okHttpClient == null) {
            // BODY level logs full request and response bodies along with headers.
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);

            // OkHttp runs application interceptors in the order they are added. The basic-info and
            // cookie interceptors therefore run before logging, and the logged request includes
            // whatever headers they add.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .addInterceptor(new HttpInit.BasicInfoInterceptor())
                    .addInterceptor(new HttpInit.CookieHeaderInterceptor())
                    .addInterceptor(logging)
                    .connectTimeout(30L, TimeUnit.SECONDS)
                    .readTimeout(30L, TimeUnit.SECONDS)
                    .writeTimeout(30L, TimeUnit.SECONDS);
            okHttpClient = builder.build();
        }

        if (retrofit == null) {
            // Retrofit asks converter factories in the order they were added. The file converter
            // gets the first chance at each type, and Gson handles whatever it declines.
            retrofit = new Retrofit.Builder()
                    .baseUrl(Constant.URL_MAIN)
                    .addConverterFactory(new FileRequestBodyConverterFactory())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();
        }
        // Each call returns a new service proxy, but all proxies share the cached Retrofit and its
        // client.
        return retrofit.create(clazz);
    }

    public static <T> T createFastJsonClass(Class<T> clazz) {
        if (newOkHttpClient == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);

            // Differs from createClass only by ApiLoggingInterceptor, which runs before the
            // token is added. The converters are the same Gson setup.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .addInterceptor(new HttpInit.BasicInfoInterceptor())
                    .addInterceptor(new HttpInit.ApiLoggingInterceptor())
                    .addInterceptor(new HttpInit.CookieHeaderInterceptor())
                    .addInterceptor(logging)
                    .connectTimeout(30L, TimeUnit.SECONDS)
                    .readTimeout(30L, TimeUnit.SECONDS)
                    .writeTimeout(30L, TimeUnit.SECONDS);
            // This is a separate client instance from the one in createClass, so connection pools
            // and interceptor instances are not shared between them.
            newOkHttpClient = builder.build();
        }

        if (retrofitFastJson == null) {
            retrofitFastJson = new Retrofit.Builder()
                    .baseUrl(Constant.URL_MAIN)
                    .addConverterFactory(new FileRequestBodyConverterFactory())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(newOkHttpClient)
                    .build();
        }
        return retrofitFastJson.create(clazz);
    }


    /**
     * Same client setup as createFastJsonClass, but with its own client instance and the other
     * base URL. Services for that host must be created through this method.
     */
    public static <T> T createFapiClass(Class<T> clazz) {
        if (fapiOkHttpClient == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);

            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .addInterceptor(new HttpInit.BasicInfoInterceptor())
                    .addInterceptor(new HttpInit.ApiLoggingInterceptor())
                    .addInterceptor(new HttpInit.CookieHeaderInterceptor())
                    .addInterceptor(logging)
                    .connectTimeout(30L, TimeUnit.SECONDS)
                    .readTimeout(30L, TimeUnit.SECONDS)
                    .writeTimeout(30L, TimeUnit.SECONDS);
            fapiOkHttpClient = builder.build();
        }

        if (retrofitFapi == null) {
            retrofitFapi = new Retrofit.Builder()
                    .baseUrl(Constant.URL_FMAIN)
                    .addConverterFactory(new FileRequestBodyConverterFactory())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(fapiOkHttpClient)
                    .build();
        }
        return retrofitFapi.create(clazz);
    }


}
