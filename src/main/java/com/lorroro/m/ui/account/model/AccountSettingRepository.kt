/*
 * Wraps the account-settings and third-party-account endpoints as suspend calls that each return a
 * Result. Every method follows the same path: it creates a Retrofit service interface from
 * RetrofitHelper, calls one endpoint, and passes the response to executeResponse inside
 * safeApiCall. No state is kept between calls, and each call creates a fresh service instance. The
 * two profile-saving methods first turn area and tag lists into JSON strings with a Gson that only
 * writes @Expose fields, then send them as plain parameters.
 */
package com.lorroro.m.ui.account.model

import android.text.TextUtils
import com.entity.BindPhoneInfo
import com.entity.DesignerServiceInfo
import com.entity.HZUserInfo
import com.entity.LoginRequest
import com.entity.ServiceScope
import com.entity.UpLoadPhotoEntity
import com.entity.UploadImgInfo
import com.entity.UserManagerInfo
import com.google.gson.Gson
import com.hjq.gson.factory.GsonFactory
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.RetrofitHelper
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.ui.decoration.model.entity.CompanyAddress

/**
 * Stateless repository that inherits safeApiCall and executeResponse from BaseRepository, so
 * callers receive a Result rather than a raw Retrofit response.
 */
class AccountSettingRepository : BaseRepository() {

    /**
     * Sends the current and the new password together in one request; the typed payload is an
     * HZUserInfo.
     */
    suspend fun changePassword(password: String?, newPassword: String?): Result<ApiModel<HZUserInfo>> {
        // The request and executeResponse both run inside safeApiCall, so exceptions thrown here
        // are handled by BaseRepository's wrapper instead of reaching the caller.
        return safeApiCall {
            val respond =
                RetrofitHelper.mainRetrofit.create(AccountApi.AccountSetting::class.java)
                    .changePassword(password, newPassword)
            executeResponse(respond)
        }
    }

    /**
     * The token is forwarded unchanged, even when it is null; this method does no validation.
     */
    suspend fun bindPhoneByToken(token: String?): Result<ApiModel<Any>> {
        return safeApiCall {
            val respond =
                RetrofitHelper.mainRetrofit.create(AccountApi.AccountSetting::class.java)
                    .bindPhoneByToken(token)
            executeResponse(respond)
        }
    }

    /**
     * Takes no arguments and returns the list of ServiceScope entries from getServiceScopes.
     */
    suspend fun getServiceScopeList(): Result<ApiModel<List<ServiceScope>>> {
        return safeApiCall {
            val respond =
                RetrofitHelper.mainRetrofit.create(AccountApi.AccountSetting::class.java)
                    .getServiceScopes()
            executeResponse(respond)
        }
    }

    /**
     * Sends phone and password to checkPassword in that order, and the payload is a plain String.
     */
    suspend fun checkPsw(phone: String?, password: String?): Result<ApiModel<String>> {
        return safeApiCall {
            val respond =
                RetrofitHelper.mainRetrofit.create(AccountApi.AccountSetting::class.java)
                    .checkPassword(phone, password)
            executeResponse(respond)
        }
    }

    /**
     * The four arguments are passed positionally, so their order must match bindPhone in
     * AccountApi.AccountSetting.
     */
    suspend fun bindPhone(code: String?, password: String?, phone: String?, verify_type: String?): Result<ApiModel<String>> {
        return safeApiCall {
            val respond =
                RetrofitHelper.mainRetrofit.create(AccountApi.AccountSetting::class.java)
                    .bindPhone(code, password, phone, verify_type)
            executeResponse(respond)
        }
    }

    suspend fun getPhoneInfo(): Result<ApiModel<BindPhoneInfo>> {
        return safeApiCall {
            val respond =
                RetrofitHelper.mainRetrofit.create(AccountApi.AccountSetting::class.java)
                    .getBoundPhone()
            executeResponse(respond)
        }
    }

    /**
     * Calls retrievePassword with the same argument order as bindPhone, but the payload is an
     * HZUserInfo rather than a String.
     */
    suspend fun findPassword(code: String?, password: String?, phone: String?, verify_type: String?): Result<ApiModel<HZUserInfo>> {
        return safeApiCall {
            val respond =
                RetrofitHelper.mainRetrofit.create(AccountApi.AccountSetting::class.java)
                    .retrievePassword(code, password, phone, verify_type)
            executeResponse(respond)
        }
    }

    /**
     * nonstandard is passed through next to the nick without being read or checked here.
     */
    suspend fun setUserNick(nick: String?, nonstandard: String?): Result<ApiModel<String>> {
        return safeApiCall {
            val respond =
                RetrofitHelper.mainRetrofit.create(AccountApi.AccountSetting::class.java)
                    .setUserNick(nick, nonstandard)
            executeResponse(respond)
        }
    }

    /**
     * Uses the ThirdAccount interface, unlike most methods here, which use AccountSetting.
     */
    suspend fun unBindThirdAccount(type: String?): Result<ApiModel<Any>> {
        return safeApiCall {
            val respond =
                RetrofitHelper.mainRetrofit.create(AccountApi.ThirdAccount::class.java)
                    .unbindThirdAccount(type)
            executeResponse(respond)
        }
    }

    /**
     * Loads the current user's data as UserManagerInfo through getCurrentUserInfo.
     */
    suspend fun getUserInfo(): Result<ApiModel<UserManagerInfo>> {
        return safeApiCall {
            val respond =
                RetrofitHelper.mainRetrofit.create(AccountApi.AccountSetting::class.java)
                    .getCurrentUserInfo()
            executeResponse(respond)
        }
    }

    /**
     * Sends crop_pic_id first and ori_pic_id second, taken from an image that has already been
     * uploaded.
     */
    suspend fun setCover(uploadImgInfo: UploadImgInfo): Result<ApiModel<String>> {
        return safeApiCall {
            val respond =
                RetrofitHelper.mainRetrofit.create(AccountApi.AccountSetting::class.java)
                    .setCoverPicture(uploadImgInfo.crop_pic_id, uploadImgInfo.ori_pic_id)
            executeResponse(respond)
        }
    }

    /**
     * Saves the designer profile through saveDesignerInfo on mainRetrofit, sending every field of
     * hzUserInfo positionally.
     */
    suspend fun setUserInfo(hzUserInfo: HZUserInfo): Result<ApiModel<String>> {
        // A new Gson is built on each call, so only fields marked @Expose in the area entries are
        // serialized.
        val gson: Gson = GsonFactory.newGsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
        // An empty other_area is sent as null instead of "[]". For example, an empty list gives
        // null, while a one-element list gives a JSON array string of that entry.
        val otherArea = if (hzUserInfo.other_area.isNotEmpty()) {
            gson.toJson(hzUserInfo.other_area)
        } else {
            null
        }
        // Applies the same empty-to-null rule to new_other_area.
        val newOtherArea = if (hzUserInfo.new_other_area.isNotEmpty()) {
            gson.toJson(hzUserInfo.new_other_area)
        } else {
            null
        }
        // Every argument is positional, and many of them share a type, so adding or reordering a
        // field here must exactly follow saveDesignerInfo's parameter list, or values land in the
        // wrong fields without any error.
        return safeApiCall {
            val respond =
                RetrofitHelper.mainRetrofit.create(AccountApi.AccountSetting::class.java)
                    .saveDesignerInfo(
                        hzUserInfo.gender,
                        hzUserInfo.area_code,
                        hzUserInfo.profile,
                        hzUserInfo.birthday,
                        hzUserInfo.brand_profile,
                        hzUserInfo.main_area,
                        hzUserInfo.new_main_area,
                        otherArea,
                        newOtherArea,
                        hzUserInfo.min_price,
                        hzUserInfo.max_price,
                        hzUserInfo.accept_discuss,
                        hzUserInfo.phone,
                        hzUserInfo.show_phone,
                        hzUserInfo.designer_profile,
                        hzUserInfo.service_scope,
                        hzUserInfo.company_address,
                        hzUserInfo.honor,
                        hzUserInfo.team_size,
                        hzUserInfo.designer_crew,
                        hzUserInfo.org_scope,
                        hzUserInfo.is_refer_decoration,
                        hzUserInfo.designer_phone,
                        hzUserInfo.designer_wx_number,
                        hzUserInfo.designer_house_scope,
                        hzUserInfo.designer_decoration_range,
                        hzUserInfo.new_company_address,
                        hzUserInfo.company_lat,
                        hzUserInfo.company_lng,
                        hzUserInfo.house_number,
                        hzUserInfo.address_name,
                        hzUserInfo.reserve_call,
                        hzUserInfo.is_show_homepage,
                        hzUserInfo.reply_switch_status,
                        hzUserInfo.reply_info,
                        hzUserInfo.intro_about,
                        hzUserInfo.intro_photo,
                        hzUserInfo.intro_since,
                        hzUserInfo.designer_price,
                        hzUserInfo.square_price
                    )

            executeResponse(respond)
        }
    }

    /**
     * Saves general user info through saveUserInfo and returns the updated HZUserInfo. Unlike
     * setUserInfo, it checks lists for null rather than emptiness, and it also sends tag_ids.
     */
    suspend fun setUserInfoByDesigner(updateUserInfo: HZUserInfo): Result<ApiModel<HZUserInfo>> {
        val gson: Gson = GsonFactory.newGsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
        // A null tag_ids is sent as null; any non-null list is serialized, so an empty list
        // becomes "[]".
        val tagIds = if (updateUserInfo.tag_ids != null) {
            gson.toJson(updateUserInfo.tag_ids)
        } else {
            null
        }
        // A null check here, not isNotEmpty, means an empty other_area is sent as "[]" rather than
        // null, which differs from setUserInfo.
        val otherArea = if (updateUserInfo.other_area != null) {
            gson.toJson(updateUserInfo.other_area)
        } else {
            null
        }
        val newOtherArea = if (updateUserInfo.new_other_area != null) {
            gson.toJson(updateUserInfo.new_other_area)
        } else {
            null
        }
        // Uses plainRetrofit instead of mainRetrofit. Profile routing works like this: with type
        // "2" the profile goes in the sixth argument and the fifteenth is null; with "0" it is the
        // reverse. With any other type, including null, both are null, because TextUtils.equals
        // returns false against null.
        return safeApiCall {
            val respond =
                RetrofitHelper.plainRetrofit.create(AccountApi.AccountSetting::class.java)
                    .saveUserInfo(
                        updateUserInfo.birthday,
                        updateUserInfo.gender,
                        updateUserInfo.area_code,
                        updateUserInfo.nick,
                        updateUserInfo.channel,
                        // the profile goes to one of two fields depending on the user type
                        if (TextUtils.equals(
                                "2",
                                updateUserInfo.type
                            )
                        ) updateUserInfo.profile else null,
                        updateUserInfo.phone,
                        updateUserInfo.show_phone,
                        updateUserInfo.main_area,
                        updateUserInfo.new_main_area,
                        otherArea,
                        newOtherArea,
                        updateUserInfo.min_price,
                        updateUserInfo.max_price,
                        if (TextUtils.equals(
                                "0",
                                updateUserInfo.type
                            )
                        ) updateUserInfo.profile else null,
                        tagIds,
                        updateUserInfo.decoration_status,
                        updateUserInfo.accept_discuss,
                        updateUserInfo.service_scope
                    )
            executeResponse(respond)
        }
    }

    /**
     * The type string goes straight to getDesignerSettingInfo, and the result has the same
     * ServiceScope list shape as getServiceScopeList.
     */
    suspend fun getDesignerSettingInfo(type: String): Result<ApiModel<List<ServiceScope>>> {
        return safeApiCall {
            val respond =
                RetrofitHelper.mainRetrofit.create(AccountApi.AccountSetting::class.java)
                    .getDesignerSettingInfo(type)
            executeResponse(respond)
        }
    }

    /**
     * Uses the Designer interface and passes fields and info unchanged to getDesignerUserInfo.
     */
    suspend fun getDesignerServiceInfo(fields: String, info: String): Result<ApiModel<DesignerServiceInfo>> {
        return safeApiCall {
            val respond = RetrofitHelper.mainRetrofit.create(AccountApi.Designer::class.java)
                .getDesignerUserInfo(fields, info)
            executeResponse(respond)
        }
    }

    /**
     * Fetches the saved company address as a CompanyAddress, with no arguments.
     */
    suspend fun getCompanyAddress(): Result<ApiModel<CompanyAddress>> {
        return safeApiCall {
            val respond = RetrofitHelper.mainRetrofit.create(AccountApi.AccountSetting::class.java)
                .getCompanyAddress()
            executeResponse(respond)
        }
    }

    /**
     * A null loginRequest still makes the request; each safe call then yields null, so all eight
     * parameters are sent as null.
     */
    suspend fun bindThirdAccount(loginRequest: LoginRequest?): Result<ApiModel<Any>> {
        return safeApiCall {
            val respond = RetrofitHelper.mainRetrofit.create(AccountApi.ThirdAccount::class.java)
                .bindThirdAccount(
                    loginRequest?.type,
                    loginRequest?.access_token,
                    loginRequest?.openid,
                    loginRequest?.oauth_consumer_key,
                    loginRequest?.sina_uid,
                    loginRequest?.unionid,
                    loginRequest?.scope,
                    loginRequest?.refresh_token
                )
            executeResponse(respond)
        }
    }

    /**
     * Calls uploadAvatar with no arguments and returns the photo info from UpLoadPhotoEntity.
     */
    suspend fun uploadAvatar(): Result<ApiModel<UpLoadPhotoEntity.UpLoadPhotoInfo>> {
        return safeApiCall {
            val respond =
                RetrofitHelper.mainRetrofit.create(AccountApi.AccountSetting::class.java)
                    .uploadAvatar()
            executeResponse(respond)
        }
    }
}
