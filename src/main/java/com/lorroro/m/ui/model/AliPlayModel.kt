/*
 * Repository for video playback. createToken requests a video token for a course chapter.
 * getPlayAuth signs its parameters before asking for play authorization. Both requests use a
 * default-timeout service and run inside safeApiCall.
 */
package com.lorroro.m.ui.model

import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.SignatureUtils

class AliPlayModel : BaseRepository() {

    suspend fun createToken(type: String?, course_id: String?, chapter_id: String?) = safeApiCall {
        RetrofitManager.createServiceDefaultTimeout(Api.AliVideo::class.java).createVideoToken(type, course_id, chapter_id).executeResponse()
    }

    /**
     * A new nonce is made on each call. The signed map holds the same four values later sent as
     * separate request arguments, so both sides must change together.
     */
    suspend fun getPlayAuth(uid: String, video_id: String) = run {
        val signature_nonce = SignatureUtils.generateNonce()
        val hhz_access_id = AppConstants.VIDEO_ACCESS_ID
        val list = HashMap<String, String>()
        list["uid"] = uid
        list["hhz_access_id"] = AppConstants.VIDEO_ACCESS_ID
        // The map holds the nonce as a string, while the request receives the nonce value itself.
        list["signature_nonce"] = "$signature_nonce"
        list["video_id"] = "$video_id"
        // Sign the request parameters with the video access key
        val signature = SignatureUtils.signRequest(list, "VIDEO_SIGN_KEY_PLACEHOLDER")
        safeApiCall { RetrofitManager.createServiceDefaultTimeout(Api.AliVideo::class.java).getVideoPlayAuth(hhz_access_id, signature_nonce, uid, video_id, signature).executeResponse() }
    }
}
