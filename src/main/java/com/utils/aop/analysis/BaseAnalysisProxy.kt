/*
 * Implements the reflective InvocationHandler for dynamic proxies and holds a Gson instance and an
 * Api.NetUtilMuti service. AnalysisProxy sets both fields. invoke returns null for every call it
 * receives.
 */
package com.utils.aop.analysis

import com.google.gson.Gson
import com.lorroro.m.net.retrofit.Api

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

class BaseAnalysisProxy : InvocationHandler {
    var gson : Gson? = null
    var api : Api.NetUtilMuti? = null


    fun AnalysisProxy( api: Api.NetUtilMuti?) {
        this.api = api
        gson = Gson()
    }

    override fun invoke(proxy: Any?, method: Method, args: Array<out Any>?): Any? {
        return null
    }
}
