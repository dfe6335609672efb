/*
 * Declares Retrofit service interfaces whose methods each become one HTTP call returning a cold
 * Observable, so nothing is sent until it is subscribed. Most calls are form-encoded POSTs whose
 * parameters become form fields by their @Field names. Retrofit leaves a null @Field value out of
 * the form, so callers can pass null for every field that does not apply to a call. Calls whose
 * path is relative resolve against the Retrofit's base URL, while the two GETs that carry a full
 * URL ignore that base. Three independent interfaces group the account, current-user and profile
 * calls, so each is created separately.
 */
package com.lorroro.m.net.retrofit;

import com.entity.HZUserInfo;
import com.entity.UserManagerInfo;
import com.entity.WechatEntity;
import com.lorroro.lib.web.ApiModel;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * RxJava forms of the account endpoints that the account view models (AccountLoginViewModel,
 * AccountSettingViewModel) call. The paths and fields are those of the coroutine forms in
 * ui.account.model.AccountApi / PhoneVerifyCodeApi and of Api.LoginAndRegister; build them with a
 * Retrofit that has the RxJava 2 call adapter (RetrofitManager).
 */
public interface ApiServices {

    /**
     * Covers the password check, the phone code steps, third-party token and profile lookup,
     * login, user info and password reset. The two bindPhone overloads differ only in their
     * parameters and post to different paths.
     */
    interface AccountApi {

        /**
         * Checks the account's password (login/checkPwd).
         */
        @POST("login/checkPwd")
        @FormUrlEncoded
        Observable<ApiModel<String>> checkPassword(@Field("phone") String phone, @Field("password") String password);

        /**
         * The phone step of binding, resetting or changing: confirms the code sent to the phone.
         */
        @POST("Login/Confirmcode")
        @FormUrlEncoded
        Observable<ApiModel<String>> bindPhone(@Field("phone") String phone, @Field("code") String code,
                                               @Field("verify_type") String verifyType, @Field("access_code") String accessCode);

        /**
         * Binds the phone with its code and the new (encrypted) password.
         */
        @POST("login/bindPhone")
        @FormUrlEncoded
        Observable<ApiModel<String>> bindPhone(@Field("code") String code, @Field("password") String password, @Field("phone") String phone,
                                               @Field("verify_type") String verifyType, @Field("access_code") String accessCode);

        /**
         * The int identifying_type is sent as its decimal text, for example 2 becomes "2".
         */
        @POST("Login/Identifyingcode")
        @FormUrlEncoded
        Observable<ApiModel<String>> sendVerifyCode(@Field("country_code") String countryCode, @Field("phone") String phone,
                                                    @Field("identifying_type") int identifyingType);

        /**
         * Posts to the same path as the four-field bindPhone but sends only phone and code,
         * leaving verify_type and access_code out.
         */
        @POST("Login/Confirmcode")
        @FormUrlEncoded
        Observable<ApiModel<String>> verifyPhoneCode(@Field("phone") String phone, @Field("code") String code);

        /**
         * The full URL overrides the base URL. The answer is parsed straight into WechatEntity,
         * not wrapped in ApiModel, so the ApiModel code and message do not apply to it.
         */
        @GET("https://api.weixin.qq.com/sns/userinfo")
        Observable<WechatEntity> getWechatUser(@Query("access_token") String accessToken, @Query("openid") String openid);

        /**
         * Also an absolute-URL GET whose four arguments go as query parameters, with its answer
         * parsed as a bare WechatEntity.
         */
        @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
        Observable<WechatEntity> getWechatToken(@Query("appid") String appid, @Query("secret") String secret,
                                                @Query("code") String code, @Query("grant_type") String grantType);

        /**
         * One login endpoint for every login kind; the type field selects the kind, and arguments
         * that do not apply can be null so that Retrofit drops them from the form.
         */
        @POST("Login/Login")
        @FormUrlEncoded
        Observable<ApiModel<HZUserInfo>> login(@Field("type") String type,
                                               @Field("access_token") String accessToken,
                                               @Field("openid") String openid,
                                               @Field("oauth_consumer_key") String oauthConsumerKey,
                                               @Field("sina_uid") String sinaUid,
                                               @Field("unionid") String unionid,
                                               @Field("scope") String scope,
                                               @Field("refresh_token") String refreshToken,
                                               @Field("phone") String phone,
                                               @Field("password") String password,
                                               @Field("code") String code,
                                               @Field("channel") String channel,
                                               @Field("from") String from,
                                               @Field("verify_type") String verifyType,
                                               @Field("access_code") String accessCode);

        /**
         * A user's info (member/getUserInfo).
         */
        @POST("member/getUserInfo")
        @FormUrlEncoded
        Observable<ApiModel<HZUserInfo>> loadUserInfo(@Field("user_key") String userKey, @Field("uid") String uid);

        /**
         * Resets the password with the phone's code (member/RetrievePassword).
         */
        @POST("member/RetrievePassword")
        @FormUrlEncoded
        Observable<ApiModel<HZUserInfo>> updateUserInfo(@Field("code") String code, @Field("password") String password, @Field("phone") String phone,
                                                        @Field("verify_type") String verifyType, @Field("access_code") String accessCode);

        /**
         * Checks the current password before the phone is changed (login/checkPwd).
         */
        @POST("login/checkPwd")
        @FormUrlEncoded
        Observable<ApiModel<String>> updatePassword(@Field("phone") String phone, @Field("password") String password);
    }

    /**
     * Takes no arguments, so the request has no query or form fields.
     */
    interface UserManagerApi {
        /**
         * A GET on a relative path, resolved against the base URL of the Retrofit that creates
         * this interface.
         */
        @GET("member/getCurrUserInfo")
        Observable<ApiModel<UserManagerInfo>> getUserManagerInfo();
    }

    /**
     * Profile writes. Its updateUserInfo is a different call from AccountApi.updateUserInfo, with
     * another path and other fields.
     */
    interface UserInfoApi {
        /**
         * Sends just nick, channel and decoration_status.
         */
        @POST("member/initUserInfo")
        @FormUrlEncoded
        Observable<ApiModel<HZUserInfo>> updateBasicInfo(@Field("nick") String nick, @Field("channel") String channel,
                                                         @Field("decoration_status") String decorationStatus);

        /**
         * Null arguments are left out of the form, so the request carries only the fields the
         * caller gives.
         */
        @POST("member/set_userinfo")
        @FormUrlEncoded
        Observable<ApiModel<HZUserInfo>> updateUserInfo(@Field("birthday") String birthday,
                                                        @Field("gender") String gender,
                                                        @Field("area_code") String areaCode,
                                                        @Field("nick") String nick,
                                                        @Field("channel") String channel,
                                                        @Field("designer_profile") String designerProfile,
                                                        @Field("phone") String phone,
                                                        @Field("show_phone") String showPhone,
                                                        @Field("main_area") String mainArea,
                                                        @Field("other_area") String otherArea,
                                                        @Field("min_price") String minPrice,
                                                        @Field("max_price") String maxPrice,
                                                        @Field("profile") String profile,
                                                        @Field("tag_ids") String tagIds,
                                                        @Field("decoration_status") String decorationStatus,
                                                        @Field("accept_discuss") String acceptDiscuss,
                                                        @Field("service_scope") String serviceScope);
    }
}
