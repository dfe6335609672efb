/*
 * Declares Retrofit service interfaces for account work: settings and profile edits, login,
 * third-party account binding, and designer info. Every method takes a trailing Kotlin
 * Continuation and returns Object, the shape Retrofit treats as a suspend function, so callers run
 * them from coroutines after building an implementation of one nested interface with
 * Retrofit.create. Calls to the app's own server use relative paths resolved against the Retrofit
 * base URL, send the header isCoroutinesApi: 1 and get their result wrapped in ApiModel. The two
 * WeChat calls use absolute URLs, send no such header and return a bare WechatEntity.
 */
package com.lorroro.m.ui.account.model;

import com.entity.BindPhoneInfo;
import com.entity.DesignerServiceInfo;
import com.entity.HZUserInfo;
import com.entity.ServiceScope;
import com.entity.SubscribeInfo;
import com.entity.UpLoadPhotoEntity;
import com.entity.UserManagerInfo;
import com.entity.WechatEntity;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.decoration.model.entity.CompanyAddress;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Outer holder that declares no methods of its own, so requests are made through an implementation
 * of one of the nested interfaces rather than this one.
 */
public interface AccountApi {

    /**
     * Calls that change or read the current account: passwords, phone binding, nickname, profile
     * fields, service scopes and pictures.
     */
    interface AccountSetting {

        @FormUrlEncoded
        @POST("Member/setCover")
        @Headers({"isCoroutinesApi:1"})
        Object setCoverPicture(@Field("crop_pic_id") String cropPicId,
                               @Field("ori_pic_id") String oriPicId,
                               kotlin.coroutines.Continuation<? super ApiModel<String>> $completion);

        /**
         * The current password goes out as password and the replacement as new_password; both are
         * Strings, so swapped arguments would still compile and silently send the wrong values.
         */
        @FormUrlEncoded
        @Headers({"isCoroutinesApi:1"})
        @POST("member/changePassword")
        Object changePassword(@Field("password") String password,
                              @Field("new_password") String newPassword,
                              kotlin.coroutines.Continuation<? super ApiModel<HZUserInfo>> $completion);

        /**
         * The type argument is sent as the query key type, and the reply holds a list of the same
         * ServiceScope element type that getServiceScopes returns.
         */
        @GET("Designer/GetDesignerSettingInfo")
        @Headers({"isCoroutinesApi:1"})
        Object getDesignerSettingInfo(@Query("type") String type,
                                      kotlin.coroutines.Continuation<? super ApiModel<List<ServiceScope>>> $completion);

        /**
         * Takes no parameters and returns UserManagerInfo, unlike the HZUserInfo returned by the
         * password, login and saveUserInfo calls.
         */
        @Headers({"isCoroutinesApi:1"})
        @GET("member/getCurrUserInfo")
        Object getCurrentUserInfo(kotlin.coroutines.Continuation<? super ApiModel<UserManagerInfo>> $completion);

        /**
         * POST with no parameters and no form or multipart annotation, so this declaration
         * attaches no fields or file; the reply is parsed as UpLoadPhotoInfo.
         */
        @Headers({"isCoroutinesApi:1"})
        @POST("Member/Avatar")
        Object uploadAvatar(kotlin.coroutines.Continuation<? super ApiModel<UpLoadPhotoEntity.UpLoadPhotoInfo>> $completion);

        /**
         * Sends a code, the new password, the phone and verify_type as form fields and returns
         * HZUserInfo; bindPhone takes the same four keys but returns a String.
         */
        @FormUrlEncoded
        @Headers({"isCoroutinesApi:1"})
        @POST("member/RetrievePassword")
        Object retrievePassword(
                @Field("code") String code,
                @Field("password") String password,
                @Field("phone") String phone,
                @Field("verify_type") String verifyType,
                kotlin.coroutines.Continuation<? super ApiModel<HZUserInfo>> $completion);

        @GET("Designer/serviceScope")
        @Headers({"isCoroutinesApi:1"})
        Object getServiceScopes(kotlin.coroutines.Continuation<? super ApiModel<List<ServiceScope>>> $completion);

        @FormUrlEncoded
        @Headers({"isCoroutinesApi:1"})
        @POST("member/setuserinfo")
        Object saveDesignerInfo(@Field("gender") String gender, @Field("area_code") String area_code, @Field("profile") String profile,
                                @Field("birthday") String birthday, @Field("brand_profile") String brand_profile,
                                @Field("main_area") String main_area, @Field("new_main_area") String new_main_area,
                                @Field("other_area") String other_area, @Field("new_other_area") String new_other_area,
                                @Field("min_price") String min_price, @Field("max_price") String max_price,
                                @Field("accept_discuss") String accept_discuss, @Field("phone") String phone,
                                @Field("show_phone") String show_phone, @Field("designer_profile") String designer_profile,
                                @Field("service_scope") String service_scope, @Field("company_address") String company_address,
                                @Field("honor") String honor, @Field("team_size") String team_size,
                                @Field("designer_crew") String designer_crew, @Field("org_scope") String org_scope,
                                @Field("is_refer_decoration") String is_refer_decoration, @Field("designer_phone") String designer_phone,
                                @Field("designer_wx_number") String designer_wx_number, @Field("designer_house_scope") String designer_house_scope,
                                @Field("designer_decoration_range") String designer_decoration_range, @Field("new_company_address") String new_company_address,
                                @Field("company_lat") String company_lat, @Field("company_lng") String company_lng,
                                @Field("house_number") String house_number, @Field("address_name") String address_name,
                                @Field("reserve_call") String reserve_call, @Field("is_show_homepage") String is_show_homepage,
                                @Field("reply_switch_status") String reply_switch_status, @Field("reply_info") String reply_info,
                                @Field("intro_about") String intro_about, @Field("intro_photo") String intro_photo,
                                @Field("intro_since") String intro_since,
                                @Field("designer_price") String designer_price,
                                @Field("square_price") String square_price,
                                kotlin.coroutines.Continuation<? super ApiModel<String>> $completion);

        /**
         * Sends a single token field; the payload type is Object, so no specific result shape is
         * declared for this call.
         */
        @FormUrlEncoded
        @Headers({"isCoroutinesApi:1"})
        @POST("login/BindPhoneByToken")
        Object bindPhoneByToken(@Field("token") String token, kotlin.coroutines.Continuation<? super ApiModel<Object>> $completion);

        /**
         * Nineteen form fields. It shares the area, price, phone, show_phone and service_scope
         * keys with saveDesignerInfo but adds nick, channel, tag_ids and decoration_status, and it
         * returns HZUserInfo rather than a String.
         */
        @FormUrlEncoded
        @Headers({"isCoroutinesApi:1"})
        @POST("member/set_userinfo")
        Object saveUserInfo(@Field("birthday") String birthday,
                            @Field("gender") String gender,
                            @Field("area_code") String area_code,
                            @Field("nick") String nick,
                            @Field("channel") String channel,
                            @Field("designer_profile") String designer_profile,
                            @Field("phone") String phone,
                            @Field("show_phone") String show_phone,
                            @Field("main_area") String main_area,
                            @Field("new_main_area") String new_main_area,
                            @Field("other_area") String other_area,
                            @Field("new_other_area") String new_other_area,
                            @Field("min_price") String min_price,
                            @Field("max_price") String max_price,
                            @Field("profile") String profile,
                            @Field("tag_ids") String tag_ids,
                            @Field("decoration_status") String decoration_status,
                            @Field("accept_discuss") String accept_discuss,
                            @Field("service_scope") String service_scope,
                            kotlin.coroutines.Continuation<? super ApiModel<HZUserInfo>> $completion);

        /**
         * Posts phone and password under the login path rather than member; the reply payload is a
         * String.
         */
        @FormUrlEncoded
        @Headers({"isCoroutinesApi:1"})
        @POST("login/checkPwd")
        Object checkPassword(@Field("phone") String phone,
                             @Field("password") String password,
                             kotlin.coroutines.Continuation<? super ApiModel<String>> $completion);

        /**
         * Sends a nonstandard field alongside nick; passing null for it omits that key from the
         * form.
         */
        @FormUrlEncoded
        @Headers({"isCoroutinesApi:1"})
        @POST("member/setusernick")
        Object setUserNick(@Field("nick") String nick,
                             @Field("nonstandard") String nonstandard,
                             kotlin.coroutines.Continuation<? super ApiModel<String>> $completion);

        /**
         * Returns a single CompanyAddress, an entity from the decoration package rather than from
         * com.entity.
         */
        @GET("Designer/GetCompanyAddress")
        @Headers({"isCoroutinesApi:1"})
        Object getCompanyAddress(kotlin.coroutines.Continuation<? super ApiModel<CompanyAddress>> $completion);

        /**
         * Same four form keys as retrievePassword (code, password, phone, verify_type), but it
         * posts to login/bindPhone and the payload is a String.
         */
        @FormUrlEncoded
        @POST("login/bindPhone")
        @Headers({"isCoroutinesApi:1"})
        Object bindPhone(@Field("code") String code,
                                                          @Field("password") String password,
                                                          @Field("phone") String phone,
                                                          @Field("verify_type") String verify_type,
                                                          kotlin.coroutines.Continuation<? super ApiModel<String>> $completion);

        @GET("member/getPhone")
        @Headers({"isCoroutinesApi:1"})
        Object getBoundPhone(kotlin.coroutines.Continuation<? super ApiModel<BindPhoneInfo>> $completion);//获取已经绑定的手机号

    }

    /**
     * Calls around sign-in: the app status check, the third-party info exchange, the login itself
     * and initUserInfo.
     */
    interface AccountLogin {

        /**
         * POST with no parameters; the reply is parsed into SubscribeInfo.
         */
        @Headers({"isCoroutinesApi:1"})
        @POST("appInit/checkstatus")
        Object checkAppStatus(kotlin.coroutines.Continuation<? super ApiModel<SubscribeInfo>> $completion);

        /**
         * user_info is a single String field, so any structured third-party profile has to be
         * serialized by the caller before the call.
         */
        @FormUrlEncoded
        @Headers({"isCoroutinesApi:1"})
        @POST("login/ThirdInfo")
        Object fetchThirdLoginInfo(@Field("type") String type, @Field("user_info") String user_info,
                                   kotlin.coroutines.Continuation<? super ApiModel<Object>> $completion);

        /**
         * A single endpoint accepts both third-party credential fields (access_token, openid,
         * unionid and others) and phone fields (phone, password, code, verify_type). Arguments
         * passed as null are left out of the form, so a caller fills only the group it uses. The
         * Java parameter cloudToken is sent under the form key token.
         */
        @FormUrlEncoded
        @Headers({"isCoroutinesApi:1"})
        @POST("Login/Login")
        Object login(@Field("type") String type,
                     @Field("access_token") String access_token,
                     @Field("openid") String openid,
                     @Field("oauth_consumer_key") String oauth_consumer_key,
                     @Field("sina_uid") String sina_uid,
                     @Field("unionid") String unionid,
                     @Field("scope") String scope,
                     @Field("refresh_token") String refresh_token,
                     @Field("phone") String phone,
                     @Field("password") String password,
                     @Field("code") String code,
                     @Field("channel") String channel,
                     @Field("verify_type") String verify_type,
                     @Field("token") String cloudToken,
                     kotlin.coroutines.Continuation<? super ApiModel<HZUserInfo>> $completion);

        /**
         * Three form fields; like login, it returns HZUserInfo.
         */
        @FormUrlEncoded
        @Headers({"isCoroutinesApi:1"})
        @POST("member/initUserInfo")
        Object initUserInfo(@Field("nick") String nick,
                            @Field("channel") String channel,
                            @Field("decoration_status") String decoration_status,
                            kotlin.coroutines.Continuation<? super ApiModel<HZUserInfo>> $completion);
    }


    /**
     * Binding and unbinding of third-party accounts on the app's own server, plus the two WeChat
     * OAuth calls that fetch a token and then a profile.
     */
    interface ThirdAccount {

        /**
         * Uses the same credential keys in the same order as login's third-party fields, from type
         * to refresh_token, so one set of values can feed either call.
         */
        @FormUrlEncoded
        @Headers({"isCoroutinesApi:1"})
        @POST("member/bindUser")
        Object bindThirdAccount(@Field("type") String type,
                                @Field("access_token") String access_token,
                                @Field("openid") String openid,
                                @Field("oauth_consumer_key") String oauth_consumer_key,
                                @Field("sina_uid") String sina_uid,
                                @Field("unionid") String unionid,
                                @Field("scope") String scope,
                                @Field("refresh_token") String refresh_token,
                                kotlin.coroutines.Continuation<? super ApiModel<Object>> $completion);

        /**
         * Only the type field is sent to choose which linked account to unbind.
         */
        @FormUrlEncoded
        @Headers({"isCoroutinesApi:1"})
        @POST("member/unBindUser")
        Object unbindThirdAccount(@Field("type") String type,
                                  kotlin.coroutines.Continuation<? super ApiModel<Object>> $completion);

        /**
         * The absolute URL makes Retrofit ignore the base URL for this call. The four arguments
         * become query parameters, no isCoroutinesApi header is sent, and the JSON is mapped
         * straight onto WechatEntity with no ApiModel wrapper.
         */
        @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
        Object getWechatAccessToken(@Query("appid") String appid,
                                    @Query("secret") String secret,
                                    @Query("code") String code,
                                    @Query("grant_type") String grantType,
                                    kotlin.coroutines.Continuation<? super WechatEntity> $completion);

        /**
         * Also absolute and unwrapped. Under WeChat's OAuth flow, the access_token and openid come
         * from the getWechatAccessToken reply, so that call has to finish first.
         */
        @GET("https://api.weixin.qq.com/sns/userinfo")
        Object getWechatUserInfo(@Query("access_token") String access_token,
                                 @Query("openid") String openid,
                                 kotlin.coroutines.Continuation<? super WechatEntity> $completion);

    }

    /**
     * Holds a single call for designer info.
     */
    interface Designer {

        /**
         * The Java parameter filed is sent as the query key fields, and group as its own key;
         * either one is left off the URL when null.
         */
        @GET("Designer/GetUserInfo")
        @Headers({"isCoroutinesApi:1"})
        Object getDesignerUserInfo(@Query("fields") String filed,
                                   @Query("group") String group,
                                   kotlin.coroutines.Continuation<? super ApiModel<DesignerServiceInfo>> $completion);

    }
}
