/*
 * Declares two Retrofit GET endpoints in the form Java sees for Kotlin suspend functions. Each
 * takes a Continuation for its typed ApiModel result, returns Object, and sends the same
 * isCoroutinesApi header.
 */
package com.lorroro.m.ui.homepage.construction.api;

import com.entity.ApiList;
import com.entity.ContentInfo;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.homepage.construction.bean.ConstructionHead;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface ConstructionApi {

    @Headers({"isCoroutinesApi:1"})
    @GET("/ConstructionPurchase/ChannelHead")
    @Nullable
    Object getChannelHead(@NotNull Continuation<? super ApiModel<ConstructionHead>> continuation);

    /**
     * The page argument is sent as the page query parameter of the recommend list.
     */
    @Headers({"isCoroutinesApi:1"})
    @GET("/ConstructionPurchase/Recommend")
    @Nullable
    Object getRecommend(@Query("page") int page, @NotNull Continuation<? super ApiModel<ApiList<ContentInfo>>> continuation);
}
