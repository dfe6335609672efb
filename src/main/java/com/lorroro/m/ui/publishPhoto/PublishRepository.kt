/*
 * Builds the signed form for a video's upload ticket and posts it through the upload service's
 * Retrofit API. fetchVideoConfig puts the title, file name, cover picture id, access id, current
 * uid and a fresh nonce into one map and signs that map. It then sends each value and the
 * signature as separate text parts. The whole call runs inside BaseRepository's safeApiCall, and
 * the answer goes through executeResponse.
 */
package com.lorroro.m.ui.publishPhoto

import com.entity.UploadVideoConfig
import com.lorroro.account.api.currentUserUid
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.mobile.utils.SignatureUtils
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Requests of publishing: the upload ticket (address and auth) of a note's video, signed as the
 * picture uploads are.
 */
class PublishRepository : BaseRepository() {

    suspend fun fetchVideoConfig(videoTitle: String, videoFileName: String, coverPicId: String): Result<ApiModel<UploadVideoConfig>> = safeApiCall {
        // A new nonce on each call; the same value is signed in the map and sent as a text part,
        // so the two must match.
        val nonce = SignatureUtils.generateNonce()
        val params = hashMapOf(
            "video_title" to videoTitle, "video_file_name" to videoFileName, "cover_pic_id" to coverPicId,
            "hhz_access_id" to "ACCESS_ID_PLACEHOLDER", "uid" to currentUserUid(), "signature_nonce" to "$nonce"
        )
        // Every field is signed before the signature itself is added.
        val signature = SignatureUtils.signRequest(params, "SIGNATURE_SECRET_PLACEHOLDER")
        val api = RetrofitManager.createUploadService(Api.UploadVideo::class.java)
        // The access id and uid are read back from params, so the parts sent equal the values that
        // were signed.
        executeResponse(
            api.getVideoTicket(
                text(videoTitle), text(videoFileName), text(coverPicId), text(params["hhz_access_id"]),
                text(params["uid"]), text("$nonce"), text(signature)
            )
        )
    }

    /**
     * Map lookups give String?, so a missing value is sent as an empty part rather than failing.
     */
    private fun text(value: String?): RequestBody =
        RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), value ?: "")
}
