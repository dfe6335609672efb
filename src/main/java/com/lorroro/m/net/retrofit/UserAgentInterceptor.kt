/*
 * Adds the app's User-Agent to every outgoing request and returns the response unchanged.
 */
package com.lorroro.m.net.retrofit

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // addHeader appends, so a User-Agent already on the request stays alongside the new one.
        val newRequest = request.newBuilder()
                .addHeader("User-Agent", RequestHelper.buildAppAgent())
                .method(request.method(), request.body()).build()
        val response = chain.proceed(newRequest)
        return response
    }

}
