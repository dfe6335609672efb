/*
 * Declares the Retrofit endpoints of the chat and decoration features, grouped into two nested
 * interfaces. Every method has the Java shape of a Kotlin suspend function, with a Continuation as
 * its last parameter and an Object return. Retrofit therefore treats each one as a suspend call
 * and delivers the result, an ApiModel typed by the Continuation, through it. Every method also
 * sends the header isCoroutinesApi:1. The POST methods marked @FormUrlEncoded send their @Field
 * values as a form body, and the GET methods put their values into the query string.
 */
package com.lorroro.m.im.model;

import com.entity.ChatInfo;
import com.entity.DecorationAvgBudget;
import com.entity.DecorationInfo;
import com.lorroro.lib.web.ApiModel;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IMApi {
    interface Chat {
        @FormUrlEncoded
        @Headers({"isCoroutinesApi:1"})
        @POST("imhx/StartTalk")
        @Nullable
        Object startChat(@Field("designer_uid") @Nullable String uid, @NotNull Continuation<? super ApiModel<ChatInfo>> continuation);

        /**
         * Takes no parameters besides the Continuation; the result is typed as
         * ChatInfo.BindPhoneEntity.
         */
        @Headers({"isCoroutinesApi:1"})
        @GET("Imhx/GetUserExtendInfo")
        @Nullable
        Object getBindPhoneInfo(@NotNull Continuation<? super ApiModel<ChatInfo.BindPhoneEntity>> continuation);

        /**
         * Posts phone and is_alert as form fields; the payload type is Object, so the response
         * data is not mapped to a specific class.
         */
        @FormUrlEncoded
        @Headers({"isCoroutinesApi:1"})
        @POST("Imhx/SetUserExtendInfo")
        @Nullable
        Object setUserExtendInfo(@Field("phone") @Nullable String phone,
                                 @Field("is_alert") @Nullable String is_alert,
                                 @NotNull Continuation<? super ApiModel<Object>> continuation);
    }

    interface DecorantionDetail {
        /**
         * Passes both uid and designer_uid as query parameters; null values are omitted from the
         * URL.
         */
        @GET("imhx/getDecoration")
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        Object getDecoration(@Query("uid") @Nullable String uid,
                             @Query("designer_uid") @Nullable String designer_uid,
                             @NotNull Continuation<? super ApiModel<DecorationInfo>> continuation);

        /**
         * Submits ten form fields, each sent as a string; any null argument is left out of the
         * body rather than sent empty.
         */
        @FormUrlEncoded
        @POST("imhx/setDecoration")
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        Object setDecoration(@Field("area_code") @Nullable String area_code,
                             @Field("status") @Nullable String status,
                             @Field("checkin_time") @Nullable String checkin_time,
                             @Field("space") @Nullable String space,
                             @Field("budget") @Nullable String budget,
                             @Field("phone") @Nullable String phone,
                             @Field("country_code") @Nullable String country_code,
                             @Field("is_wx_phone") @Nullable String is_wx_phone,
                             @Field("check") @Nullable String check,
                             @Field("wx") @Nullable String wx,
                             @NotNull Continuation<? super ApiModel<String>> continuation);

        /**
         * A GET whose only parameter, to_uid, goes into the query string.
         */
        @GET("imhx/SendGreetingRobot")
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        Object sendGreeting(@Query("to_uid") @Nullable String to_uid,
                            @NotNull Continuation<? super ApiModel<String>> continuation);

        /**
         * Queries by area_code and space; the result is typed as DecorationAvgBudget.
         */
        @GET("Member/GetAvgDecBudget")
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        Object getAvgDecorationBudget(@Query("area_code") @Nullable String area_code,
                                      @Query("space") @Nullable String space,
                                      @NotNull Continuation<? super ApiModel<DecorationAvgBudget>> continuation);

        /**
         * Posts eight form fields addressed by to_uid; unlike setDecoration it sends area rather
         * than area_code and has no is_wx_phone, check or wx fields.
         */
        @FormUrlEncoded
        @POST("Imhx/RobotAskDec")
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        Object submitDecorationRequest(@Field("to_uid") @Nullable String to_uid,
                                       @Field("area") @Nullable String area,
                                       @Field("status") @Nullable String status,
                                       @Field("space") @Nullable String space,
                                       @Field("budget") @Nullable String budget,
                                       @Field("checkin_time") @Nullable String checkin_time,
                                       @Field("phone") @Nullable String phone,
                                       @Field("country_code") @Nullable String country_code,
                                       @NotNull Continuation<? super ApiModel<String>> continuation);
    }
}
