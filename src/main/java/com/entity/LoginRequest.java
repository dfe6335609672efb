/*
 * Plain holder for the parameters of one login call: a type, tokens and codes for third-party or
 * phone logins, phone and password, plus a Weibo SDK access token object. String constants for the
 * login kinds sit beside the fields; nothing here is parcelled or checked.
 */
package com.entity;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

public class LoginRequest {
    public static final String TYPE_PHONE = "phone";
    public static final String TYPE_PHONE_CODE = "phone_code";
    public static final String TYPE_PHONE_TOKEN = "phone_token";
    public static final String TYPE_TAOBAO = "taobao";
    public static final String TYPE_WEIXIN = "weixin";
    public static final String TYPE_SINA = "sina";
    public static final String TYPE_QQ = "qq";
    public String type;
    public String token;
    public String openid;
    public String code;
    public String oauth_consumer_key;
    public String scope;
    public String access_token;
    public String refresh_token;
    public String unionid;
    public String user_type;
    public String verify_type;
    public String sina_uid;
    public String channel;

    public String phone;
    public String password;

    public Oauth2AccessToken sinaAccessToken;
}
