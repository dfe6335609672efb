/*
 * Links or unlinks a third-party login through the LoginAndRegister client.
 */
package com.lorroro.m.ui.model;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.LoginRequest;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import io.reactivex.Observable;

public class BindThirdAccountModel {

    /**
     * Spreads the LoginRequest into eight separate parameters in a fixed order. loginRequest must
     * not be null, since its fields are read before any request is made.
     */
    public Observable<ApiModel<Object>> bindThirdAccount(LoginRequest loginRequest) {
        return RetrofitFactory.createYapiClass(Api.LoginAndRegister.class).bindThirdAccount(loginRequest.type,
                loginRequest.access_token,
                loginRequest.openid,
                loginRequest.oauth_consumer_key,
                loginRequest.sina_uid,
                loginRequest.unionid,
                loginRequest.scope,
                loginRequest.refresh_token);
    }

    public Observable<ApiModel<Object>> unBindThirdAccount(String type) {
        return RetrofitFactory.createYapiClass(Api.LoginAndRegister.class).unBindThirdAccount(type);
    }
}
