/*
 * Declares the VerifyCode Retrofit service for verification codes, phone checks between users,
 * reservation info and virtual phone numbers. Each method is a Kotlin suspend function in Java
 * form that returns Object and takes a trailing Continuation. Each sends the header
 * isCoroutinesApi: 1 and delivers its result inside ApiModel.
 */
package com.lorroro.m.ui.account.model;

import com.entity.CountryCodeInfo;
import com.entity.DecorationCompanyReserveInfo;
import com.entity.HZUserInfo;
import com.entity.VirturlPhone;
import com.lorroro.lib.web.ApiModel;

import java.util.HashMap;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PhoneVerifyCodeApi {

    interface VerifyCode {

        /**
         * toUid is sent as the query key toUid; a null value drops the key, so the request goes
         * out without it.
         */
        @GET("Imhx/IsDecorationStatus")
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        Object getDecorationStatus(@Query("toUid") @Nullable String toUid,
                                   @NotNull Continuation<? super ApiModel<VirturlPhone>> $completion);

        @FormUrlEncoded
        @POST("Imhx/VerifyPhone")
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        Object verifyPhone(@Field("phone") @Nullable String phone,
                           @Field("code") @Nullable String code,
                           @NotNull Continuation<? super ApiModel<String>> $completion);

        /**
         * This path has no leading slash, so it is appended to the base URL's path.
         * getTieReportRemind's path starts with a slash and replaces that path instead: with a
         * base URL ending in /api/, this call goes to /api/default_foreign_code, but the other
         * goes to /Imhx/GetTieReportRemind.
         */
        @GET("default_foreign_code")
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        Object getDefaultForeignCode(@NotNull Continuation<? super ApiModel<CountryCodeInfo>> $completion);


        /**
         * identifying_type is a primitive int, so it is always sent, even as 0. The three String
         * fields are dropped when null.
         */
        @FormUrlEncoded
        @Headers({"isCoroutinesApi:1"})
        @POST("Login/Identifyingcode")
        @Nullable
        Object sendIdentifyingCode(@Field("country_code") @Nullable String country_code,
                                   @Field("phone") @Nullable String phone,
                                   @Field("identifying_type") int identifying_type,
                                   @Field("act_from") @Nullable String act_from,
                                   @NotNull Continuation<? super ApiModel<String>> $completion);

        //判断两个人是否需要验证手机号的
        @GET("/Imhx/GetTieReportRemind")
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        Object getTieReportRemind(@Query("b_uid") @Nullable String bUid,
                                  @Query("uid") @Nullable String uid,
                                  @NotNull Continuation<? super ApiModel<VirturlPhone>> $completion);

        /**
         * Adds access_code to the phone, code and verify_type keys used elsewhere; each null
         * argument is omitted.
         */
        @FormUrlEncoded
        @POST("Login/Confirmcode")
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        Object confirmCode(@Field("phone") @Nullable String phone,
                           @Field("code") @Nullable String code,
                           @Field("verify_type") @Nullable String verify_type,
                           @Field("access_code") @Nullable String access_code,
                           @NotNull Continuation<? super ApiModel<String>> $completion);


        /**
         * service_type is a String form field here, while getReserveInfo sends it as an int query
         * value.
         */
        @FormUrlEncoded
        @POST("DecoCompany/setReserveInfo")
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        Object setReserveInfo(@Field("service_type") @Nullable String service_type,
                              @Field("deco_uid") @Nullable String deco_uid,
                              @Field("phone") @Nullable String phone,
                              @Field("code") @Nullable String code,
                              @Field("activity_id") @Nullable String activity_id,
                              @NotNull Continuation<? super ApiModel<Object>> $completion);


        @FormUrlEncoded
        @POST("Designer/CreateVirtualPhone")
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        Object createVirtualPhone(@FieldMap @NotNull HashMap<String, String> mMap,
                                  @NotNull Continuation<? super ApiModel<VirturlPhone>> $completion);


        /**
         * Uses the same map-to-form encoding and null rule as createVirtualPhone, under the
         * DecoCompany path.
         */
        @FormUrlEncoded
        @POST("DecoCompany/getVirtualPhone")
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        Object getVirtualPhone(@FieldMap @NotNull HashMap<String, String> mMap,
                               @NotNull Continuation<? super ApiModel<VirturlPhone>> $completion);


        @GET("DecoCompany/getUserPhone")
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        Object getUserPhone(@Query("deco_uid") @Nullable String deco_uid,
                            @NotNull Continuation<? super ApiModel<HZUserInfo>> $completion);


        /**
         * service_type is an int, so it always appears in the query; deco_uid and activity_id are
         * omitted when null.
         */
        @GET("DecoCompany/getReserveInfo")
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        Object getReserveInfo(@Query("service_type") int service_type,
                              @Query("deco_uid") @Nullable String deco_uid,
                              @Query("activity_id") @Nullable String activity_id,
                              @NotNull Continuation<? super ApiModel<DecorationCompanyReserveInfo>> $completion);

    }

}
