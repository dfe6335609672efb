/*
 * Declares three Retrofit endpoints that fetch favorited content, each sending a form-encoded POST
 * and yielding an ApiModel wrapping Rows of ContentInfo. Each method takes a trailing
 * Continuation, which makes it a Kotlin suspend function that must be called from a coroutine.
 * Every request carries the isCoroutinesApi header, and all three accept a nullable start_id form
 * field.
 */
package com.lorroro.m.ui.collect.api;

import com.entity.ContentInfo;
import com.entity.Rows;
import com.lorroro.lib.web.ApiModel;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CollectApi {

    /**
     * The header is attached to every call of this method, which lets client interceptors tell
     * coroutine calls apart from other calls.
     */
    @Headers({"isCoroutinesApi:1"})
    @FormUrlEncoded
    @POST("user/getFavoriteInfo")
    @Nullable
    Object getFavoriteInfo(@Field("start_id") @Nullable String startId,
                           @Field("type") int type,
                           @NotNull Continuation<? super ApiModel<Rows<ContentInfo>>> continuation);


    /**
     * Unlike the other two endpoints, uid is required here, while the tag_name and start_id values
     * may be null.
     */
    @Headers({"isCoroutinesApi:1"})
    @FormUrlEncoded
    @POST("Favorite/List")
    @Nullable
    Object getFavoriteList(@Field("uid") @NotNull String uid,
                           @Field("tag_name") @Nullable String tag_name,
                           @Field("start_id") @Nullable String start_id,
                           @Field("book_type") int book_type,
                           @NotNull Continuation<? super ApiModel<Rows<ContentInfo>>> continuation);

    @Headers({"isCoroutinesApi:1"})
    @FormUrlEncoded
    @POST("answer/favoritelist470")
    @Nullable
    Object getFavoriteList470(@Field("obj_type") @Nullable Integer obj_type,
                              @Field("start_id") @Nullable String start_id,
                              @NotNull Continuation<? super ApiModel<Rows<ContentInfo>>> continuation);
}
