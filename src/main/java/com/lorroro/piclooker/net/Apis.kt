package com.lorroro.piclooker.net

import com.lorroro.piclooker.entity.ImageDetailEntity
import com.lorroro.piclooker.entity.PvAnalysisParamsPic
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Requests of the picture browser: the file of a picture, its copy without watermark and the
 * page-view report.
 */
interface Apis {
    @Streaming
    @GET
    suspend fun downloadPic(@Url url: String?): ResponseBody?

    @GET("right/nowatermarkimage")
    suspend fun getImageDetail(@Header("Cookie") cookie: String, @Query("pic_id") photoId: String?): ImageDetailEntity?

    @POST
    suspend fun reportPv(@Url url: String, @Body param: PvAnalysisParamsPic)
}
