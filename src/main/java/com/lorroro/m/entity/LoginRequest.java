/*
 * Holds login request fields: phone and code fields, third-party token fields, a Weibo
 * Oauth2AccessToken and a password. It also defines five TYPE_ string constants: weixin, qq, sina,
 * phone_code and phone.
 */
package com.lorroro.m.entity;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

public class LoginRequest {
    public static final String TYPE_WEIXIN = "weixin";
    public static final String TYPE_QQ = "qq";
    public static final String TYPE_SINA = "sina";
    public static final String TYPE_PHONE_CODE = "phone_code";
    public static final String TYPE_PHONE = "phone";
    public String phone;
    public String verify_type;
    public String code;

    public String type;
    public String token;
    public String access_token;
    public String openid;
    public String access_code;
    public String refresh_token;
    public String sina_uid;
    public String unionid;
    public String scope;
    public String user_type;
    public String channel;

    public String oauth_consumer_key;

    public String password;

    /**
     * Kept as the Weibo SDK's own token object, while every other instance field here is a String.
     */
    public Oauth2AccessToken sinaAccessToken;

}
