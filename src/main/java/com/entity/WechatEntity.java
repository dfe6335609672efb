/*
 * One public-field holder serves both WeChat responses; any field a given response lacks keeps its
 * default null.
 */
package com.entity;

/**
 * 微信授权的回答：换取 access_token 时的令牌字段，以及获取微信用户信息时的资料字段
 */
public class WechatEntity {
    public String access_token;
    public String expires_in;
    public String refresh_token;
    public String openid;
    public String scope;
    public String unionid;
    public String nickname;
    public String sex;
    public String province;
    public String city;
    public String country;
    public String headimgurl;
}
