/*
 * Retrofit service with a single form-encoded POST to popup/click that sends scenes_type. It is
 * declared as a Kotlin suspend function from Java, so it takes a Continuation and returns Object.
 * Each request carries an isCoroutinesApi:1 header.
 */
package com.lorroro.dialog.repository;

import com.lorroro.lib.web.ApiModel;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface DialogApi {

    @Headers({"isCoroutinesApi:1"})
    @FormUrlEncoded
    @POST("popup/click")
    @Nullable
    Object postPopupClick(@Field("scenes_type") @Nullable String scene_type, @NotNull Continuation<? super ApiModel<String>> continuation);
}
