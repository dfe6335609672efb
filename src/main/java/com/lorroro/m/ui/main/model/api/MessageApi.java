/*
 * Declares the message-center HTTP endpoints as Retrofit methods in the nested Message interface.
 * Each method takes a kotlin Continuation as its last parameter and returns Object, which is how a
 * Kotlin suspend function looks from Java. Kotlin callers therefore use these as suspend calls,
 * and Retrofit resumes the continuation with the parsed ApiModel. Every method sends the
 * isCoroutinesApi:1 header. Paged lists take a start_id cursor: FormUrlEncoded POST methods put
 * their arguments in the form body, and the two GET methods put them in the query string.
 */
package com.lorroro.m.ui.main.model.api;

import com.entity.FollowMessageEntity;
import com.entity.HappeningBean;
import com.entity.Rows;
import com.entity.ThingsAround;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.main.model.entity.MessageInfo;
import com.lorroro.m.ui.main.model.entity.MsgNoticeInfo;
import com.lorroro.m.ui.main.model.entity.SumMsgEntity;
import com.lorroro.m.ui.main.model.entity.SystemMsgEntity;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MessageApi {
    /**
     * Retrofit builds the implementation from these annotations and sends each relative path as
     * written. Comment/MyComment and UserFlow/MyComment are separate routes that return different
     * row types.
     */
    interface Message {
        @POST("Comment/MyComment")
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @Nullable
        Object fetchMyComments(@Field("start_id") @Nullable String startId,
                @NotNull Continuation<? super ApiModel<Rows<MessageInfo>>> continuation);

        /**
         * This method has no FormUrlEncoded annotation and no Field parameters, so the POST
         * carries no form fields.
         */
        @POST("User/getUserSettings")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object fetchUserSettings(@NotNull Continuation<? super ApiModel<MsgNoticeInfo>> continuation);

        @POST("SysMsg/visitorlist")
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @Nullable
        Object fetchVisitorList(@Field("start_id") @Nullable String startId, @Field("type") @Nullable String type,
                @NotNull Continuation<? super ApiModel<SystemMsgEntity>> continuation);

        /**
         * The uid field is the only argument, and as with the other form methods a null uid is
         * dropped from the body.
         */
        @POST("msg/noticeall")
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @Nullable
        Object fetchSumMsg(@Field("uid") @Nullable String uid,
                @NotNull Continuation<? super ApiModel<SumMsgEntity>> continuation);

        /**
         * Retrofit omits any of these five fields that is null, so a caller can send only the
         * key/value pair or only the push_key/push_value pair it is changing. The response has the
         * same MsgNoticeInfo shape that fetchUserSettings returns.
         */
        @POST("user/setusersettings")
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @Nullable
        Object updateUserSettings(
                @Field("key") @Nullable String key,
                @Field("value") @Nullable String value,
                @Field("push_key") @Nullable String push_key,
                @Field("push_value") @Nullable String push_value,
                @Field("becommented_notice_all") @Nullable String becommented_notice_all,
                @NotNull Continuation<? super ApiModel<MsgNoticeInfo>> continuation);

        @GET("sysMsg/list")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object fetchSysMsgs(@Query("start_id") @Nullable String start_id, @Query("type") @Nullable String type,
                @NotNull Continuation<? super ApiModel<SystemMsgEntity>> continuation);

        @GET("trademsg/list")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object fetchTradeMsgs(@Query("start_id") @Nullable String start_id,
                @NotNull Continuation<? super ApiModel<SystemMsgEntity>> continuation);

        /**
         * The five UserFlow list methods below share the Rows<ThingsAround> result and a start_id
         * cursor, and only fetchFollowInterest adds a type field.
         */
        @POST("UserFlow/LikeAndFav")
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @Nullable
        Object fetchLikeAndFav(@Field("start_id") @Nullable String start_id,
                @NotNull Continuation<? super ApiModel<Rows<ThingsAround>>> continuation);

        @POST("UserFlow/MyComment")
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @Nullable
        Object fetchMyCommentFlow(@Field("start_id") @Nullable String start_id,
                @NotNull Continuation<? super ApiModel<Rows<ThingsAround>>> continuation);

        @POST("UserFlow/CommentAndAt")
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @Nullable
        Object fetchCommentAndAt(@Field("start_id") @Nullable String start_id,
                @NotNull Continuation<? super ApiModel<Rows<ThingsAround>>> continuation);

        @POST("UserFlow/FollowInterest")
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @Nullable
        Object fetchFollowInterest(@Field("start_id") @Nullable String start_id, @Field("type") @Nullable String type,
                @NotNull Continuation<? super ApiModel<Rows<ThingsAround>>> continuation);

        @POST("UserFlow/ThingsAround")
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @Nullable
        Object fetchThingsAround(@Field("start_id") @Nullable String start_id,
                @NotNull Continuation<? super ApiModel<Rows<ThingsAround>>> continuation);

        /**
         * The followed users' happenings (HappeningFragment's list), one page of rows.
         */
        @POST("UserFlow/Happening")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object fetchHappening(@NotNull Continuation<? super ApiModel<Rows<HappeningBean>>> continuation);

        /**
         * The same happenings in the older page's form (MergeMsgFragment).
         */
        @POST("UserFlow/Happening")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object fetchFollowMessages(@NotNull Continuation<? super ApiModel<FollowMessageEntity.FollowMessagesInfo>> continuation);
    }
}
