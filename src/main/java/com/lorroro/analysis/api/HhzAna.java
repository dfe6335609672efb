/*
 * Retrofit service whose three calls each post a body to one absolute event-tracking URL,
 * overriding the client's base URL, so only the body class separates event, page-view and click
 * records. trackClick alone sets no JSON Content-Type header and relies on the converter's media
 * type. Each returns an untyped Observable built by the RxJava call adapter.
 */
package com.lorroro.analysis.api;

import com.lorroro.analysis.entity.CtrAnalysisParams;
import com.lorroro.analysis.entity.EventAnalysisParams;
import com.lorroro.analysis.entity.PvAnalysisParams;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface HhzAna {

    /**
     * [event] ※事件埋点相关
     */
    @Headers("Content-Type: application/json")
    @POST("https://logcollector.homeapp.example/v1/text/event_tracking")
    @NotNull
    Observable<Object> trackEvent(@Body @NotNull EventAnalysisParams eventAnalysisParams);

    /**
     * [page view]  ※Page View相关
     */
    @Headers("Content-Type: application/json")
    @POST("https://logcollector.homeapp.example/v1/text/event_tracking")
    @NotNull
    Observable<Object> trackPageView(@Body @NotNull PvAnalysisParams pvAnalysisParams);

    /**
     * [ctr] ※点击相关
     */
    @POST("https://logcollector.homeapp.example/v1/text/event_tracking")
    @NotNull
    Observable<Object> trackClick(@Body @NotNull CtrAnalysisParams ctrAnalysisParams);

}
