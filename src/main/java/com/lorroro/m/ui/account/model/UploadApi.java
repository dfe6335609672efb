/*
 * Declares a multipart Retrofit call that posts crop geometry, signing fields and an image file to
 * the crop path and returns UploadImgInfo inside ApiModel.
 */
package com.lorroro.m.ui.account.model;

import com.entity.UploadImgInfo;
import com.lorroro.lib.web.ApiModel;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UploadApi {

    interface UploadPicture {

        @Multipart
        @POST("crop")
        @Headers({"isCoroutinesApi:1"})
        @Nullable Object cropPicture(
                @Part("x") @Nullable RequestBody x,
                @Part("y") @Nullable RequestBody y,
                @Part("w") @Nullable RequestBody w,
                @Part("h") @Nullable RequestBody h,
                @Part("android_pos") @Nullable RequestBody android_pos,
                @Part("angel") @Nullable RequestBody angel,
                @Part("hhz_access_id") @Nullable RequestBody hhz_access_id,
                @Part("module") @Nullable RequestBody module,
                @Part("signature_nonce") @Nullable RequestBody signature_nonce,
                @Part("signature") @Nullable RequestBody signature,
                @Nullable @Part MultipartBody.Part file,
                @NotNull Continuation<? super ApiModel<UploadImgInfo>> $completion);

    }

}
