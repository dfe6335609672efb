/*
 * Wraps account and login HTTP endpoints as suspend functions that each return a Result. Every
 * method creates an AccountApi service from a RetrofitHelper instance, calls one endpoint and runs
 * inside safeApiCall from BaseRepository. Main-host methods either pass the ApiModel to
 * executeResponse or wrap it directly in Result.Success. The two WeChat methods use the secondary
 * host and wrap the bare WechatEntity. The class holds no fields, so no call depends on another
 * through this object.
 */
package com.lorroro.m.ui.account.model

import com.entity.HZUserInfo
import com.entity.LoginRequest
import com.entity.SubscribeInfo
import com.entity.UserManagerInfo
import com.entity.WechatEntity
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.RetrofitHelper
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import kotlinx.coroutines.coroutineScope

class AccountLoginRepository : BaseRepository() {

    /**
     * Sends the token to the AccountSetting bind-phone endpoint and lets executeResponse turn the
     * ApiModel into the returned Result; a null token is passed on unchanged.
     */
    suspend fun bindPhoneByToken(token: String?): Result<ApiModel<Any>> {
        return safeApiCall {
            val model = RetrofitHelper.mainRetrofit
                .create(AccountApi.AccountSetting::class.java)
                .bindPhoneByToken(
                    token,
                )
            executeResponse(model)
        }
    }
    /**
     * Takes no arguments; the app status comes back as a SubscribeInfo inside the ApiModel.
     */
    suspend fun checkStatus(): Result<ApiModel<SubscribeInfo>> {
        return safeApiCall {
            val model = RetrofitHelper.mainRetrofit
                .create(AccountApi.AccountLogin::class.java)
                .checkAppStatus(
                )
            executeResponse(model)
        }
    }
    /**
     * Uses AccountSetting, as bindPhoneByToken does, rather than AccountLogin, and returns the
     * current user as UserManagerInfo.
     */
    suspend fun getUserInfo(): Result<ApiModel<UserManagerInfo>> {
        return safeApiCall {
            val model = RetrofitHelper.mainRetrofit
                .create(AccountApi.AccountSetting::class.java)
                .getCurrentUserInfo(
                )
            executeResponse(model)
        }
    }
    /**
     * Forwards the platform type and the user_info string to fetchThirdLoginInfo as given, with no
     * parsing or null checks here.
     */
    suspend fun reportThirdPlatformInfo(type:String?,user_info:String?): Result<ApiModel<Any>> {
        return safeApiCall {
            val model = RetrofitHelper.mainRetrofit
                .create(AccountApi.AccountLogin::class.java)
                .fetchThirdLoginInfo(
                    type,
                    user_info
                )
            executeResponse(model)
        }
    }
    
    /**
     * The response is the bare WechatEntity rather than an ApiModel, so executeResponse is not
     * used and the value is wrapped in Result.Success as received.
     */
    suspend fun getWechatToken(
        appid:String?,
        secret:String?,
        code:String?,
        grant_type:String?,
    ): Result<WechatEntity> {
        return safeApiCall {
            // coroutineScope only gives the block a scope to run in; the single request inside
            // runs in sequence and its result is the block's value.
            coroutineScope {
                val res =  RetrofitHelper.secondaryHostRetrofit
                    .create(AccountApi.ThirdAccount::class.java)
                    .getWechatAccessToken(
                        appid,
                        secret,
                        code,
                        grant_type,
                    )
                Result.Success(res)
            }
        }
    }
    suspend fun getWeixinUserInfo(
        access_token:String?,
        openid:String?,
    ): Result<WechatEntity> {
        return safeApiCall {
            coroutineScope {
                val res =  RetrofitHelper.secondaryHostRetrofit
                    .create(AccountApi.ThirdAccount::class.java)
                    .getWechatUserInfo(
                        access_token,
                        openid,
                    )
                Result.Success(res)
            }
        }
    }

    /**
     * The reply is wrapped in Result.Success directly, so any status inside the ApiModel is left
     * for the caller to inspect.
     */
    suspend fun initUserInfo(nick: String?, channel: String?, decoration_status: String?): Result<ApiModel<HZUserInfo>> {
        return safeApiCall {
            coroutineScope {
                val res =  RetrofitHelper.mainRetrofit
                    .create(AccountApi.AccountLogin::class.java)
                    .initUserInfo(
                        nick, channel, decoration_status
                    )
                Result.Success(res)
            }
        }
    }


    /**
     * Spreads every LoginRequest field into the positional parameters of
     * AccountApi.AccountLogin.login. This argument order must match that method's parameter order:
     * if two neighbouring fields share a type, a swap would still compile and send values under
     * the wrong names.
     */
    suspend fun login(loginRequest: LoginRequest): Result<ApiModel<HZUserInfo>> {
        return safeApiCall {
            coroutineScope {
                val res = RetrofitHelper.mainRetrofit
                    .create(AccountApi.AccountLogin::class.java)
                    .login(
                        loginRequest.type,
                        loginRequest.access_token,
                        loginRequest.openid,
                        loginRequest.oauth_consumer_key,
                        loginRequest.sina_uid,
                        loginRequest.unionid,
                        loginRequest.scope,
                        loginRequest.refresh_token,
                        loginRequest.phone,
                        loginRequest.password,
                        loginRequest.code,
                        loginRequest.channel,
                        loginRequest.verify_type,
                        loginRequest.token,
                    )
                Result.Success(res)
            }
        }
    }

}
