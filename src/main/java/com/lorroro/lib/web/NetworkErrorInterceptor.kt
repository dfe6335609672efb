/*
 * Sends each request down the rest of the OkHttp chain and closes whatever response comes back. It
 * then always answers with its own HTTP 200 response with an empty JSON body. The outcome of the
 * call is carried only in the response message.
 */
package com.lorroro.lib.web

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * Manage network error from OkHttp: the error is reported as the message
 * of an empty response.
 */

class NetworkErrorInterceptor : Interceptor {

    private val jsonMediaType = MediaType.parse("application/json; charset=utf-8")

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Stays empty when the call succeeds, so an empty message means success.
        var mHttpStatus = ""
        try {
            chain.proceed(chain.request()).close()
        } catch (e: IOException) {
            if (e is SocketTimeoutException) {
                // On a timeout, every client held by HttpClientManager is released before the
                // message is set.
                HttpClientManager.releaseAllClients()
                mHttpStatus = "链接超时"
            } else if (e is UnknownHostException || e is ConnectException){
                mHttpStatus = "没有网络"
            }else {
                mHttpStatus = "未知错误"
            }
        } catch (e: OutOfMemoryError) {
            // An OutOfMemoryError during the call also becomes a message. Runtime exceptions and
            // other errors still propagate.
            mHttpStatus = "request entity too large"
        }

        return Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message(mHttpStatus)
                .body(ResponseBody.create(jsonMediaType, ""))
                .build()
    }
}
