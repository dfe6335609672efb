/*
 * Retrofit endpoints for the house home page. Each one is a suspend-style call: it takes a Kotlin
 * Continuation and returns Object, and a coroutine resumes with an ApiModel-wrapped result. Every
 * method sends the isCoroutinesApi:1 header. Only getNewSquare takes arguments, which it sends as
 * the stage_id and page query parameters.
 */
package com.lorroro.m.ui.homepage.house.api;

import com.entity.ApiList;
import com.entity.ContentInfo;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.homepage.house.bean.DiaryStage;
import com.lorroro.m.ui.homepage.house.bean.HouseTools;
import com.lorroro.m.ui.homepage.house.bean.RecommendHouse;
import com.lorroro.m.ui.homepage.house.bean.UserDecorationInfo;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HouseApi {
    @Headers("isCoroutinesApi:1")
    @POST("/User/DecorationInfo")
    @Nullable
    Object getDecorationInfo(@NotNull Continuation<? super ApiModel<UserDecorationInfo>> $completion);

    @Headers("isCoroutinesApi:1")
    @POST("/diary/stage")
    @Nullable
    Object getDiaryStage(@NotNull Continuation<? super ApiModel<DiaryStage>> $completion);

    /**
     * stage_id may be null, and Retrofit leaves a null query value out of the URL. page is an int,
     * so it is always sent.
     */
    @Headers("isCoroutinesApi:1")
    @GET("/Diary/NewSquare")
    @Nullable
    Object getNewSquare(@Query("stage_id") @Nullable String stage_id, @Query("page") int page, @NotNull Continuation<? super ApiModel<ApiList<ContentInfo>>> $completion);

    @Headers("isCoroutinesApi:1")
    @POST("/Article/MyhomeArticles")
    @Nullable
    Object getMyhomeArticles(@NotNull Continuation<? super ApiModel<RecommendHouse>> $completion);

    @Headers("isCoroutinesApi:1")
    @POST("/User/MyHome")
    @Nullable
    Object getHouseTools(@NotNull Continuation<? super ApiModel<HouseTools>> $completion);
}
