/*
 * Fetches images and image details through one lazily built Retrofit client and returns each
 * outcome as a Result, so thrown exceptions and null bodies both become failures.
 */
package com.lorroro.piclooker.net

import com.lorroro.piclooker.entity.ImageDetailEntity
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.coroutineScope

object PicRepository {

    /**
     * The client is built on first use and keeps whatever base URL AnalysisApiClient holds at that
     * moment; later changes there do not reach it.
     */
    private val retrofit by lazy {
        val client = OkHttpClient.Builder()
            .connectTimeout(8, TimeUnit.SECONDS)
            .build()

        Retrofit.Builder()
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(AnalysisApiClient.getBaseUrl())
            .build()
    }

    // A missing response body is reported as a failure
    private suspend fun <T : Any> executeResponse(response: T?): Result<T> = coroutineScope {
        return@coroutineScope if (response != null) {
            Result.success(response)
        } else {
            Result.failure(RuntimeException("Empty Response"))
        }
    }

    suspend fun downloadPicByUrl(url: String?) = try {
        executeResponse(
            retrofit.create(Apis::class.java)?.downloadPic(url)
        )
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * The token is passed as the string hhz_token=<token>, and a null token becomes the text
     * hhz_token=null.
     */
    suspend fun getImageDetail(photoId: String?) = try {
        executeResponse(
            retrofit.create(Apis::class.java)?.getImageDetail("hhz_token=" + AnalysisApiClient.getToken(), photoId)
        )
    } catch (e: Exception) {
        Result.failure(e)
    }
}
