/*
 * Serves API responses from a local database, or stores them there, based on the cache mode
 * RequestCacheHelper reads from the request headers. ONLY_CACHE answers from the stored entry
 * without using the network. NETWORK_PUT_CACHE fetches the response and then stores it if it
 * succeeded, and any other mode just proceeds. resolveCacheMode runs first and handles paging
 * requests: a form body with page other than 1, or with a start_id, is never stored. Under
 * ONLY_CACHE such a request skips the cache lookup. Lookup and storage both use
 * RequestCacheHelper.buildCacheKey, so the same request gets the same entry.
 */
package com.lorroro.m.net.cache

import android.database.sqlite.SQLiteDatabaseLockedException
import android.text.TextUtils

import com.google.gson.JsonParseException
import com.hjq.gson.factory.GsonFactory
import com.lorroro.base.utils.LogUtils
import com.lorroro.lib.web.ApiModel
import com.utils.LogUtil

import java.io.IOException

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import net.alvanex.LoggedResponse

import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.Util

class DataCatchInterceptor : Interceptor {
    private val TAG = "DataCatchInterceptor"

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var response: Response
        val request = chain.request()
        var cacheKey = request.url().toString()
        val requestUrl = cacheKey
        // The mode sits in a Ref so that resolveCacheMode can change it in place, for example from
        // NETWORK_PUT_CACHE to ONLY_NETWORK.
        val isCache = Ref.ObjectRef<String>()
        isCache.element = RequestCacheHelper.getCacheMode(request)
        val isJumpCurrentPage=  isCache.resolveCacheMode(request, chain)
        // This is true only for an ONLY_CACHE paging request whose call resolveCacheMode has
        // already cancelled.
        if (isJumpCurrentPage) {
            return chain.proceed(request)
        }
        when (isCache.element) {
            "ONLY_CACHE" -> {
                LogUtil.d(this, "王小明", "读缓存:$requestUrl")
                // For text bodies the key includes the body, so the same URL with different form
                // fields maps to different entries.
                cacheKey = RequestCacheHelper.buildCacheKey(request)
                val holder = CacheDatabaseFactory.createDatabase()
                val dataCatch = holder.dataCatchDao.getByKey(cacheKey)
                holder.close()
                return if (dataCatch == null) {
                    //如果缓存为null，则返回一个状态码为200，信息为 no cached data 的空响应体数据
                    LogUtil.d(this, "王小明", "${cacheKey}缓存不存在")
                    Response.Builder()
                            .request(chain.request())
                            .protocol(Protocol.HTTP_1_1)
                            .code(200)
                            .message("no cached data")
                            .body(Util.EMPTY_RESPONSE)
                            .sentRequestAtMillis(-1L)
                            .receivedResponseAtMillis(System.currentTimeMillis()).build()
                } else {
                    LogUtil.d(this, "王小明", cacheKey + "缓存存在:" + dataCatch.response)
                    // A hit comes back as a 200 with empty headers and the stored text as its
                    // body. Its message is also "no cached data", so a hit cannot be told from a
                    // miss by the message.
                    Response.Builder()
                            .request(chain.request())
                            .protocol(Protocol.HTTP_1_1)
                            .code(200)
                            .headers(Headers.Builder().build())
                            .body(ResponseBody.create(MediaType.parse(" charset=utf-8"), dataCatch.response))
                            .sentRequestAtMillis(-1L)
                            .receivedResponseAtMillis(System.currentTimeMillis())
                            .message("no cached data").build()
                }

            }
            "NETWORK_PUT_CACHE" -> {
                LogUtil.d(this, "王小明", "${requestUrl}保存缓存")
                // saveResponseInDB runs on this thread before the response is returned.
                response = chain.proceed(request)
                saveResponseInDB(request, response)
            }
            "ONLY_NETWORK" -> response = chain.proceed(request)
            else -> response = chain.proceed(request)
        }

        return response
    }

    /**
     * Scans form fields for paging markers. Under NETWORK_PUT_CACHE, a page other than 1 or a
     * non-empty start_id changes the mode to ONLY_NETWORK. Under ONLY_CACHE it cancels the call
     * and returns true at once. For example, page=2 under NETWORK_PUT_CACHE gives ONLY_NETWORK and
     * false. Bodies that are not forms, and other modes, return false with the mode unchanged.
     */
    private fun Ref.ObjectRef<String>.resolveCacheMode(request: Request, chain: Interceptor.Chain): Boolean {
        val body = request.body()
        if (("ONLY_CACHE" == element || element == "NETWORK_PUT_CACHE") && body is FormBody) {
            for (i in 0 until body.size()) {
                if (body.encodedName(i) == "page" && body.encodedValue(i) != "1") {
                    if (element == "NETWORK_PUT_CACHE") {
                        element = "ONLY_NETWORK"
                    } else if ("ONLY_CACHE" == element) {
                        chain.call().cancel()
                        return true
                    }

                } else if (body.encodedName(i) == "start_id" && !TextUtils.isEmpty(body.encodedValue(i))) {
                    if (element == "NETWORK_PUT_CACHE") {
                        element = "ONLY_NETWORK"
                    } else if ("ONLY_CACHE" == element) {
                        chain.call().cancel()
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * 缓存数据至数据库
     */
    private fun saveResponseInDB(request: Request, response: Response) {
        val cacheKey = RequestCacheHelper.buildCacheKey(request)
        // runBlocking makes the interceptor thread wait for the IO work, so the insert is finished
        // before intercept returns the response.
        runBlocking {
            withContext(Dispatchers.IO) {
                val body = LoggedResponse(response, 0L).body()
                LogUtils.verbose(TAG, "saveCatch:$cacheKey:::$body")
                val model = try {
                    GsonFactory.getSingletonGson().fromJson(body, ApiModel::class.java)
                } catch (e: JsonParseException) {
                    null
                }
                // Only bodies that parse as an ApiModel with code 1 are stored. A body that fails
                // JSON parsing becomes null and is skipped.
                if (model != null && model.code == 1) {
                    try {
                        val holder = CacheDatabaseFactory.createDatabase()
                        try {
                            holder.dataCatchDao.insert(CacheEntry(cacheKey, body))
                        } finally {
                            // The finally block closes the database even when the insert throws.
                            holder.close()
                        }
                    } catch(e: SQLiteDatabaseLockedException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
