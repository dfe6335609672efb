/*
 * Retrofit declaration of one form-encoded POST, relative to the client's base URL, carrying a
 * single photo_id field and returning an untyped ApiModel.
 */
package com.lorroro.analysis.api;

import com.lorroro.lib.web.ApiModel;

import io.reactivex.Observable;

import org.jetbrains.annotations.Nullable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ClickStatic {

    @POST("photo/Screenshot")
    @FormUrlEncoded
    @Nullable
    Observable<ApiModel<?>> postScreenshot(@Field("photo_id") @Nullable String photo_id);
}
