/*
 * Declares one Retrofit suspend call that posts an optional start_time form field to Emoticon/list
 * and resumes with the ApiModel-wrapped EmojiEntity.
 */
package com.lorroro.m.net.retrofit;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.emoji.entity.EmojiEntity;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface EmojiApi {
    /**
     * The leading slash resolves the path from the host root.
     */
    @Headers({"isCoroutinesApi:1"})
    @FormUrlEncoded
    @POST("/Emoticon/list")
    @Nullable
    public Object getEmojiList(@Nullable @Field("start_time") String startTime, @NotNull Continuation<? super ApiModel<EmojiEntity>> continuation);
}
