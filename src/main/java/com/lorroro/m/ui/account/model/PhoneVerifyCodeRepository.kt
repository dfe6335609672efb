/*
 * Exposes the phone verification, virtual phone and reservation endpoints as suspend functions
 * that return Result-wrapped ApiModel payloads. Every method follows the same path: it creates a
 * Retrofit proxy of PhoneVerifyCodeApi.VerifyCode, builds the call, and passes it to
 * executeResponse inside a safeApiCall block inherited from BaseRepository. The class holds no
 * fields, so calls share no state and may run in any order. Only the two virtual phone methods
 * shape their input first, by building a parameter map.
 */
package com.lorroro.m.ui.account.model

import com.entity.CountryCodeInfo
import com.entity.DecorationCompanyReserveInfo
import com.entity.HZUserInfo
import com.entity.VirturlPhone
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.RetrofitHelper
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import java.util.HashMap

class PhoneVerifyCodeRepository: BaseRepository() {
    suspend fun getUserPhone(decoUid: String?): Result<ApiModel<HZUserInfo>>? {
        return safeApiCall {
            // A new proxy is created on every invocation rather than kept in a field. The same
            // pattern repeats in each method below.
            val verifyCodeRetrofit = RetrofitHelper.mainRetrofit.create(PhoneVerifyCodeApi.VerifyCode::class.java)
            val call = verifyCodeRetrofit.getUserPhone(decoUid)
            executeResponse(call)
        }
    }

    /**
     * This asks the endpoint that getDecorationStatus maps to and passes userUid through
     * unchanged, including null.
     */
    suspend fun checkIsPie(userUid: String?): Result<ApiModel<VirturlPhone>>? {
        return safeApiCall {
            val verifyCodeRetrofit = RetrofitHelper.mainRetrofit.create(PhoneVerifyCodeApi.VerifyCode::class.java)
            val call = verifyCodeRetrofit.getDecorationStatus(userUid)
            executeResponse(call)
        }
    }

    suspend fun getVirtualPhone(
        designerPhone: String?,
        userPhone: String?,
        designerUid: String?,
        userUid: String?,
        officialPhoneName: String?
    ): Result<ApiModel<VirturlPhone>>? {
        // The two phone keys are always inserted, even when their value is null. The id and name
        // keys are inserted only when non-empty. For example, designerUid "" and userUid "42" give
        // a map with dec_phone, user_phone and user_uid, with no deco_uid key.
        val param = HashMap<String, String?>()
        param["dec_phone"] = designerPhone
        param["user_phone"] = userPhone
        if (!designerUid.isNullOrEmpty()) {
            param["deco_uid"] = designerUid
        }
        if (!userUid.isNullOrEmpty()) {
            param["user_uid"] = userUid
        }
        if (!officialPhoneName.isNullOrEmpty()) {
            param["official_phone_name"] = officialPhoneName
        }
        return safeApiCall {
            val verifyCodeRetrofit = RetrofitHelper.mainRetrofit.create(PhoneVerifyCodeApi.VerifyCode::class.java)
            val call = verifyCodeRetrofit.getVirtualPhone(param)
            executeResponse(call)
        }
    }

    /**
     * Both ids are forwarded as given, with no empty-string filtering as in the map-based methods.
     */
    suspend fun getTieReportRemind(
        userUid: String?,
        uid: String?
    ): Result<ApiModel<VirturlPhone>>? {
        return safeApiCall {
            val verifyCodeRetrofit = RetrofitHelper.mainRetrofit.create(PhoneVerifyCodeApi.VerifyCode::class.java)
            val call = verifyCodeRetrofit.getTieReportRemind(userUid, uid)
            executeResponse(call)
        }
    }

    suspend fun createDesignerVirtualPhone(
        userUid: String?,
        userPhone: String?,
        designerUid: String?,
        designerPhone: String?,
        officialPhoneName: String?
    ): Result<ApiModel<VirturlPhone>>? {
        // The keys here are designer_phone and designer_uid, not the dec_phone and deco_uid used
        // by getVirtualPhone. The two maps must keep their own key names to match their separate
        // endpoints.
        val param = HashMap<String, String?>()
        param["user_phone"] = userPhone
        param["designer_phone"] = designerPhone
        if (!userUid.isNullOrEmpty()) {
            param["user_uid"] = userUid
        }
        if (!designerUid.isNullOrEmpty()) {
            param["designer_uid"] = designerUid
        }
        if (!officialPhoneName.isNullOrEmpty()) {
            param["official_phone_name"] = officialPhoneName
        }

        return safeApiCall {
            val verifyCodeRetrofit = RetrofitHelper.mainRetrofit.create(PhoneVerifyCodeApi.VerifyCode::class.java)
            val call = verifyCodeRetrofit.createVirtualPhone(param)
            executeResponse(call)
        }
    }

    suspend fun verifyPhoneByDesigner(phone: String?, verifyCode: String?): Result<ApiModel<String>>? {
        return safeApiCall {
            val verifyCodeRetrofit = RetrofitHelper.mainRetrofit.create(PhoneVerifyCodeApi.VerifyCode::class.java)
            val call = verifyCodeRetrofit.verifyPhone(phone, verifyCode)
            executeResponse(call)
        }
    }

    /**
     * The type code and act_from are forwarded unchanged, and country_code may be null. This
     * method does no validation of the phone number.
     */
    suspend fun sendCode(country_code: String?, phone: String?, type: Int, act_from: String?): Result<ApiModel<String>>? {
        return safeApiCall {
            val verifyCodeRetrofit = RetrofitHelper.mainRetrofit.create(PhoneVerifyCodeApi.VerifyCode::class.java)
            val call = verifyCodeRetrofit.sendIdentifyingCode(country_code, phone, type, act_from)
            executeResponse(call)
        }
    }

    suspend fun verifyCode(phone: String?, code: String?, verify_type: String?, access_code: String?): Result<ApiModel<String>>? {
        return safeApiCall {
            val verifyCodeRetrofit = RetrofitHelper.mainRetrofit.create(PhoneVerifyCodeApi.VerifyCode::class.java)
            val call = verifyCodeRetrofit.confirmCode(phone, code, verify_type, access_code)
            executeResponse(call)
        }
    }

    suspend fun getAreaCodeList(): Result<ApiModel<CountryCodeInfo>>? {
        return safeApiCall {
            // Unlike every other method here, this lookup goes through uploadRetrofit. Switching
            // it to mainRetrofit would send the request through that instance instead.
            val verifyCodeRetrofit = RetrofitHelper.uploadRetrofit.create(PhoneVerifyCodeApi.VerifyCode::class.java)
            val call = verifyCodeRetrofit.getDefaultForeignCode()
            executeResponse(call)
        }
    }

    /**
     * Here serviceType is an Int, while setReserveInfo takes it as a String. Callers must convert
     * between the two forms themselves.
     */
    suspend fun getReserveInfo(serviceType: Int, decoUid: String?, actId: String?): Result<ApiModel<DecorationCompanyReserveInfo>>? {
        return safeApiCall {
            val verifyCodeRetrofit = RetrofitHelper.mainRetrofit.create(PhoneVerifyCodeApi.VerifyCode::class.java)
            val call = verifyCodeRetrofit.getReserveInfo(serviceType, decoUid, actId)
            executeResponse(call)
        }
    }

    /**
     * The payload type is ApiModel<Any>, so callers get no typed body from this request.
     */
    suspend fun setReserveInfo(serviceType: String?, decoUid: String?, phone: String?, verifyCode: String?, activity_id: String?): Result<ApiModel<Any>>? {
        return safeApiCall {
            val verifyCodeRetrofit = RetrofitHelper.mainRetrofit.create(PhoneVerifyCodeApi.VerifyCode::class.java)
            val call = verifyCodeRetrofit.setReserveInfo(serviceType, decoUid, phone, verifyCode, activity_id)
            executeResponse(call)
        }
    }
}
