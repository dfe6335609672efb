/*
 * Keeps one process-wide base URL and token as mutable singleton state and sends page-view
 * analytics reports. Other code reads the base URL and token through the getters, so configure or
 * the setters must run before that code first reads them. The private helpers build query strings,
 * apply headers and read a response from a raw HttpURLConnection. sendPvAnalysis goes through
 * Retrofit instead and turns an AnalysisParam into a page-view payload.
 */
package com.lorroro.piclooker.net

import com.google.gson.Gson
import com.lorroro.m.BuildConfig
import com.lorroro.piclooker.entity.AnalysisParam
import com.lorroro.piclooker.entity.BaseAnalysisParamsPic
import com.lorroro.piclooker.entity.PvAnalysisParamsPic
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object AnalysisApiClient {
    /**
     * Each sendPvAnalysis call replaces this with a fresh instance instead of reusing it.
     */
    private var retrofit: Retrofit? = null

    private var baseUrl = "https://api.example/"
    private var token: String? = ""
    fun getBaseUrl(): String{
        return baseUrl
    }

    fun getToken(): String?{
        return token
    }

    /**
     * A null or empty base URL makes the whole call a no-op, so the token also stays unchanged;
     * otherwise both values are replaced, and a null token is stored as given.
     */
    fun configure(baseUrl: String? = "", token: String? = "") {
        if (baseUrl.isNullOrEmpty()) return
        ;
        AnalysisApiClient.token = token
        AnalysisApiClient.baseUrl = baseUrl
    }

    fun setBaseUrl(baseUrl: String) {
        AnalysisApiClient.baseUrl = baseUrl
    }

    fun setToken(token: String?) {
        AnalysisApiClient.token = token
    }

    private fun buildQueryString(parameters: Map<String, String>?): String {
        var params = ""
        if (parameters != null) {
            for (key in parameters.keys) {
                params += key + "=" + parameters[key] + "&"
            }
            // Drops the trailing ampersand, so for {a=1, b=2} the loop yields a=1&b=2& and this
            // leaves a=1&b=2, in the map's iteration order.
            params = params.substring(0, params.length - 1)
        }
        return params
    }

    private fun readResponse(connection: HttpURLConnection): HttpResult {
        val httpResult = HttpResult()
        val body = StringBuilder()
        httpResult.statusCode = connection.responseCode
        // Only a 200 response gets its body and content length filled in; any other status returns
        // just the status code.
        if (httpResult.statusCode == HttpURLConnection.HTTP_OK) {
            val bufferedReader = BufferedReader(
                InputStreamReader(connection.inputStream)
            )
            var buffer: String?
            while (bufferedReader.readLine().also { buffer = it } != null) {
                // Lines are appended without their line breaks, so a multi-line body comes back
                // joined.
                body.append(buffer)
            }
            bufferedReader.close()
            val contentLength = connection.contentLength
            httpResult.contentLength = contentLength
            httpResult.body = body.toString()
        }
        return httpResult
    }

    private fun appendQueryParams(url: String, parameters: Map<String, String>?): String {
        var suffixUrl = url
        if (parameters != null) {
            var params = "?"
            for (key in parameters.keys) {
                // Pairs with a null or empty value are skipped.
                if (!parameters[key].isNullOrEmpty()) {
                    params += key + "=" + parameters[key] + "&"
                }
            }
            // Strips the last character, which is the trailing ampersand or, when no pair was
            // added, the lone question mark; {a=1, b=""} on /x gives /x?a=1.
            suffixUrl += params.substring(0, params.length - 1)
        }
        return suffixUrl
    }

    private fun applyHeaders(connection: HttpURLConnection?, headers: Map<String, String>?) {
        if (headers == null) return
        for (key in headers.keys) {
            connection?.setRequestProperty(key, headers[key])
        }
    }

   suspend fun sendPvAnalysis(
        url: String,
        type: RequestType,
        param: AnalysisParam,
        headers: Map<String, String>?
    ) {
        // param.base is a JSON string, decoded into the base fields that are nested in the
        // page-view payload.
        val baseParam = Gson().fromJson(param.base, BaseAnalysisParamsPic::class.java)
        val pvParam = PvAnalysisParamsPic("pv",
            param.statSign,
            param.show_id,
            param.from,
            param.objId,
            "",
            param.pageName,
            param.start_time,
            param.end_time,
            param.c_id,
            param.c_name,
            param.fromCid,
            baseParam)

        // A new Retrofit is built on every call, and a slash is appended because Retrofit requires
        // the base URL to end with one. The stat host follows the API hosts' setting (BuildConfig.statUrl).
        val target = BuildConfig.statUrl(url)
        retrofit = Retrofit.Builder()
            .baseUrl("$target/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val apis = retrofit!!.create(Apis::class.java)
        // The stat URL is passed to reportPv and is also the Retrofit base URL.
        apis.reportPv(target, pvParam)
    }
}
