/*
 * Retrofit service that posts analytics and log bodies to absolute collector URLs, which take
 * precedence over the client's base URL. Each call returns an Observable from the RxJava call
 * adapter, with the response left as Object. Three methods share the error-log endpoint and two
 * share the device endpoint. The two error-log calls without the JSON Content-Type header take
 * their media type from the converter.
 */
package com.lorroro.analysis.api;

import com.lorroro.analysis.entity.DevicePage;
import com.lorroro.analysis.entity.DeviceStart;
import com.lorroro.analysis.entity.ErrorUploadParams;
import com.lorroro.analysis.entity.StarUpLog;
import com.lorroro.analysis.entity.XpathParams;
import com.lorroro.analysis.sql.DialogData;
import com.lorroro.analysis.sql.Log;

import io.reactivex.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Bodies are serialized by the converter the Retrofit instance is built with, including the
 * sql-package Log list and DialogData.
 */
public interface EventLogApi {

    /**
     * 埋点【启动】
     */
    @Headers("Content-Type: application/json")
    @POST("https://logcollector.homeapp.example/v1/text/hhz_kafka_hhz_device_app")
    @NotNull
    Observable<Object> uploadDeviceStart(@Body @NotNull DeviceStart deviceStart);

    /**
     * Sends DevicePage to the same URL as uploadDeviceStart, so that endpoint receives both
     * payload shapes.
     */
    @Headers("Content-Type: application/json")
    @POST("https://logcollector.homeapp.example/v1/text/hhz_kafka_hhz_device_app")
    @NotNull
    Observable<Object> uploadDevicePage(@Body @NotNull DevicePage devicePage);

    /**
     * 埋点【xpath】
     */
    @Headers("Content-Type: application/json")
    @POST("https://logcollector.homeapp.example/v1/text/xpath_text_test")
    @NotNull
    Observable<Object> uploadXpathText(@Body @Nullable XpathParams xpathParams);

    /**
     * 日志上报
     */
    @Headers("Content-Type: application/json")
    @POST("https://logcollector.homeapp.example/v1/text/app_error_log")
    @NotNull
    Observable<Object> uploadAppErrorLogs(@Body @Nullable List<Log> logs);

    /**
     * 日志上报
     */
    @POST("https://logcollector.homeapp.example/v1/text/app_error_log")
    @NotNull
    Observable<Object> uploadStartUpLog(@Body @Nullable StarUpLog logs);

    /**
     * 日志上报
     */
    @POST("https://logcollector.homeapp.example/v1/text/app_error_log")
    @NotNull
    Observable<Object> uploadErrorParams(@Body @Nullable ErrorUploadParams logs);

    /**
     * 埋点【IFTTT 埋点】
     */
    @Headers("Content-Type: application/json")
    @POST("https://logcollector.homeapp.example/v1/text/hhz_ifttt_log")
    @NotNull
    Observable<Object> uploadIftttLog(@Body @Nullable DialogData dialogData);

}
