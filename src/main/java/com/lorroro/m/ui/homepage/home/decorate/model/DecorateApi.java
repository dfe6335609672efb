/*
 * Declares two Retrofit form-encoded POST endpoints in coroutine style. Each takes a Continuation
 * as its last parameter and returns Object, as a Kotlin suspend function does when seen from Java,
 * and each result is wrapped in ApiModel. Both send the "isCoroutinesApi:1" header;
 * getRelatedNotes fetches one page of ContentInfo items for an id.
 */
package com.lorroro.m.ui.homepage.home.decorate.model;

import com.entity.ApiList;
import com.entity.ContentInfo;
import com.entity.DecorateBaseInfo;
import com.lorroro.lib.web.ApiModel;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface DecorateApi {


    /**
     * 头部信息
     */
    @FormUrlEncoded
    @Headers({"isCoroutinesApi:1"})
    @POST("decorationtab/getMergedHead")
    @Nullable
    Object getMergedHead(@Field("id") @Nullable String id, @NotNull Continuation<? super ApiModel<DecorateBaseInfo>> $completion);


    /**
     * 相关笔记列表
     */
    @FormUrlEncoded
    @Headers({"isCoroutinesApi:1"})
    @POST("decorationtab/relaNote")
    @Nullable
    Object getRelatedNotes(@Field("id") @Nullable String dec_id, @Field("page") int page, @NotNull Continuation<? super ApiModel<ApiList<ContentInfo>>> $completion);

}
