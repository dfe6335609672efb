/*
 * Supports the response cache in three ways: reading a typed model from LocalCache, building a
 * cache key from a request, and mapping the Is-Need-Cache header to a cache mode.
 */
package com.lorroro.m.net.cache

import android.content.Context
import android.text.TextUtils

import com.hjq.gson.factory.GsonFactory
import com.lorroro.lib.web.ApiModel
import com.lorroro.app.cache.LocalCache

import java.io.EOFException
import java.io.IOException
import java.nio.charset.Charset
import java.util.Locale

import okhttp3.Request

import okio.Buffer

object RequestCacheHelper {

    @JvmStatic
    fun <T> getCachedModel(s: String?, mContext: Context?, c: Class<T>?): ApiModel<T> {
        val apiModel = ApiModel<T>()
        if (!TextUtils.isEmpty(LocalCache.getInstance(mContext).getString(s))) {
            val gson = GsonFactory.getSingletonGson()
            try {
                apiModel.data =  gson.fromJson<T>(LocalCache.getInstance(mContext).getString(s), c)
                apiModel.code = 1
            } catch (e: Exception) {
                apiModel.code = 0
            }

        } else {
            apiModel.code = 0
        }
        return apiModel
    }

    /**
     * Checks at most the first 64 bytes and up to 16 code points, and any control character other
     * than whitespace counts as binary. Copying into prefix leaves buffer unread for the caller.
     */
    private fun isTextBody(buffer: Buffer): Boolean {
        return try {
            val prefix = Buffer()
            val byteCount = if (buffer.size < 64) buffer.size else 64L
            buffer.copyTo(prefix, 0, byteCount)
            var i = 0
            while (i < 16) {
                if (prefix.exhausted()) {
                    break
                }
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
                i++
            }
            true
        } catch (e: EOFException) {
            false // Truncated UTF-8 sequence.
        }
    }

    @Throws(IOException::class)
    fun buildCacheKey(request: Request): String {
        val body = request.body()
        if (body == null) {
            return request.url().toString()
        }
        val buffer = Buffer()
        body.writeTo(buffer)
        val type = body.contentType()
        val charset: Charset = type?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
        // A text body is added as a query parameter named after the lowercase method plus "param",
        // for example postparam for a POST. A blank or binary body falls back to the plain URL,
        // and a failure while building the URL yields an empty key.
        return if (isTextBody(buffer)) {
            val str = buffer.readString(charset)
            buffer.close()
            if(str.isBlank()) return request.url().toString()
            val builder = request.url().newBuilder()
            return try {
                builder.addQueryParameter(request.method().lowercase(Locale.ROOT) + "param", str).build().toString()
            } catch (e: Throwable) {
                ""
            }
        } else {
            request.url().toString()
        }
    }

    fun getCacheMode(request: Request): String {
        val isNeedCache = request.header("Is-Need-Cache")
        var cacheMode = "ONLY_NETWORK"
        if(!isNeedCache.isNullOrBlank()) {
            // The header is trimmed and lowercased, so " TRUE " gives ONLY_CACHE and "False" gives
            // NETWORK_PUT_CACHE. A missing header or any other value keeps ONLY_NETWORK.
            if("true" == isNeedCache.trim().lowercase(Locale.ROOT)) {
                cacheMode = "ONLY_CACHE"
            } else if("false" == isNeedCache.trim().lowercase(Locale.ROOT)) {
                cacheMode = "NETWORK_PUT_CACHE"
            }
        }
        return cacheMode
    }

}
