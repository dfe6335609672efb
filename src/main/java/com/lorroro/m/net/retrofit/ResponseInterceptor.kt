/*
 * Intercepts every OkHttp call to log and report API failures and to turn them into the app's
 * error model. Transport exceptions, non-200 status codes and business `code` values in the JSON
 * body each produce either a thrown exception or a synthetic 200 response, depending on two
 * request headers. `isCoroutinesApi` chooses between throwing and returning a response.
 * `enableToast` chooses between a toast exception and a `CancellationException`, or between a JSON
 * body and an empty one. A small request body is captured first so that every later report can
 * include it. Reports only go out for URLs that contain one of the configured API base URLs.
 */
package com.lorroro.m.net.retrofit

import android.text.TextUtils
import android.util.Log
import analysis.AnalysisReporter
import com.hjq.gson.factory.GsonFactory
import com.lorroro.account.api.currentUserNick
import com.lorroro.account.api.currentUserUid
import com.lorroro.account.core.cache.AccountCacheManager
import com.lorroro.analysis.analysis.BaseAnalysisUtil
import com.lorroro.component.DialogServiceHolder
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.HttpClientManager
import com.lorroro.lib.web.dialog.SystemDialogBean
import com.lorroro.lib.web.exception.BlockedUserException
import com.lorroro.lib.web.exception.GuestExpired
import com.lorroro.lib.web.exception.HHZMallConfirmOrderException
import com.lorroro.lib.web.exception.HHZMallOrderClosedException
import com.lorroro.lib.web.exception.HHZMallOrderPayedException
import com.lorroro.lib.web.exception.HHZToastException
import com.lorroro.lib.web.exception.HhzException
import com.lorroro.lib.web.exception.HhzMallGoodsInfoExpired
import com.lorroro.lib.web.exception.HhzMallSkuInfoExpired
import com.lorroro.lib.web.exception.HhzNewToastException
import com.lorroro.lib.web.exception.NotLoginException
import com.lorroro.lib.web.exception.NotRealNameException
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.ErrorUtils
import com.lorroro.mobile.utils.NetworkUtils
import com.utils.aop.aop.HhzDataPrivate
import java.io.EOFException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.nio.charset.Charset
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject

class ResponseInterceptor : Interceptor {
    /**
     * Media type given to every body this interceptor builds itself, both the synthetic error
     * responses and the rebuilt response without `feedback_code`.
     */
    private val jsonMediaType: MediaType? = MediaType.parse("application/json; charset=utf-8")

    // Looks at up to 16 code points of the first 64 bytes to decide whether the body is text
    private fun isPlainText(buffer: Buffer): Boolean {
        try {
            val prefix = Buffer()
            val byteCount = if (buffer.size < 64L) buffer.size else 64L
            buffer.copyTo(prefix, 0, byteCount)
            for (i in 0..15) {
                if (prefix.exhausted()) {
                    break
                }
                val codePoint = prefix.readUtf8CodePoint()
                // Tabs, newlines and other whitespace controls still count as text; any other
                // control character in the sample marks the body as binary.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            return true
        } catch (ignored: EOFException) {
            return false
        }

    }

    /**
     * Called on every failure path of `intercept`, after reporting has been done. It never returns
     * a real server response.
     */
    @Throws(IOException::class)
    private fun buildResponse(isCoroutinesApi: String, apiLevel: String, feedbackCode: String,
                              apiModel: ApiModel<Any>, msg: String, originRequest: Request): Response {
        // A value of "0" (also the default when the header is missing) means the caller wants an
        // exception instead of a response. With `enableToast` "1" it gets a toast exception
        // carrying the feedback code; otherwise it gets a silent `CancellationException`.
        if (TextUtils.equals("0", isCoroutinesApi)) {
            throw if (apiLevel == "1") HhzNewToastException(feedbackCode) else CancellationException()
        }
        // The model is mutated in place, so callers must pass a fresh `ApiModel` for each call, as
        // `intercept` does.
        apiModel.apply {
            this.feedback_code = feedbackCode
            this.msg = msg
            this.code = 0
        }
        // Builds a synthetic 200 whose body is the serialized model only when toasts are enabled;
        // otherwise the body is empty. The original request is attached so that callers still see
        // the right URL.
        return Response.Builder().request(originRequest).protocol(Protocol.HTTP_1_1).code(200).message(msg)
                .body(ResponseBody.create(jsonMediaType, if (apiLevel == "1") GsonFactory.getSingletonGson().toJson(apiModel) else "")).build()
    }

    /**
     * Logs an "error" stat only for hosts that match one of the six base URLs, and only when a
     * type or a code is present.
     */
    private fun reportError(errorType: String, errorCode: String, url: String, reqBody: String, duration: Long) {
        if (!(url.contains(AppConstants.apiBaseUrl) ||
                        url.contains(AppConstants.fapiBaseUrl) ||
                        url.contains(AppConstants.yapiBaseUrl) ||
                        url.contains(AppConstants.uploadBaseUrl) ||
                        url.contains(AppConstants.tapiBaseUrl) ||
                        url.contains(AppConstants.imgUploadBaseUrl))) {
            return
        }
        if (!TextUtils.isEmpty(errorType) || !TextUtils.isEmpty(errorCode)) {
            BaseAnalysisUtil.logApiStat(url, reqBody, duration, errorType, errorCode, "error", currentUserUid())
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        var url = " " + originRequest.url() + " "
        // Missing headers default to throwing mode ("0") and to toast mode ("1").
        val isCoroutinesApi = originRequest.header("isCoroutinesApi") ?: "0"
        val apiLevel = originRequest.header("enableToast") ?: "1"

        var body = ""
        val originBody = originRequest.body()
        // OkHttp reports -1 for an unknown length, which also passes this check, so bodies of
        // unknown length are read as well. Bodies longer than 10000 bytes leave `body` empty in
        // every report.
        if (originBody != null && originBody.contentLength() <= 10000) {
            val buffer = Buffer()
            originBody.writeTo(buffer)


            var charset: Charset = Charset.forName("UTF-8")
            val contentType = originBody.contentType()
            if (contentType != null) {
                // `charset(default)` falls back to UTF-8 when the content type names no charset.
                charset = contentType.charset(Charset.forName("UTF-8"))!!
            }
            if (isPlainText(buffer)) {
                body = buffer.readString(charset)
                val index = body.indexOf("basic_info")
                // Everything from `basic_info` onward is cut off the reported body. A match at
                // index 0 is not cut, so the whole body is kept.
                if (index > 0) {
                    body = body.substring(0, index)
                }
            }
        }
        // Time is measured only around `proceed`, so the reported duration leaves out the body
        // parsing below.
        val t1 = System.nanoTime()
        var response: Response? = null
        var xRequestId: String? = ""
        try {
            response = chain.proceed(chain.request())
            // The header is read from the network request. For a response served without a network
            // hop this is null, and `requestId` falls back to the placeholder below.
            xRequestId = response.networkResponse()?.request()?.header("X-Request-Id")
        } catch (e: IOException) {
            // A random id without dashes replaces the server request id, which does not exist
            // here. For example, a timeout gives "N#<32 hex chars>#NW002".
            val uuid = UUID.randomUUID().toString().replace("-", "")
            val message: String
            val errorCode: String
            val errorMsg: String
            when (e) {
                is SocketTimeoutException -> {
                    // On a timeout the cached clients are released before the error is reported.
                    HttpClientManager.releaseAllClients()
                    errorCode = "N#$uuid#NW002"
                    errorMsg = "链接超时"
                    message = "01"
                }
                is UnknownHostException -> {
                    errorCode = "N#$uuid#NW001"
                    errorMsg = "没有网络"
                    message = "02"
                }
                is ConnectException -> {
                    errorCode = "N#$uuid#NW002"
                    errorMsg = "没有网络"
                    message = "12"
                }
                else -> {
                    errorCode = "N#$uuid#NW999"
                    errorMsg = "未知错误"
                    message = "13"
                }
            }
            // The analysis reporter is only called while the device reports a connection;
            // `reportError` always runs, with duration 0.
            if (NetworkUtils.isNetworkConnected(JApplication.getInstance().appContext)) {
                AnalysisReporter.reportApiError(message, url, body)
            }
            reportError(message, errorCode, url, body, 0)
            return buildResponse(isCoroutinesApi, apiLevel, errorCode, ApiModel<Any>(), errorMsg, originRequest)
        } catch (e: OutOfMemoryError) {
            return buildResponse(isCoroutinesApi, apiLevel, "", ApiModel<Any>(), "request entity too large", originRequest)
        }

        val requestId = if (xRequestId == null) "未知" else xRequestId
        val t2 = System.nanoTime()
        val duration = TimeUnit.NANOSECONDS.toMillis(t2 - t1)
        val responseBody = response!!.body()
        val code = response.code()
        val apiModel = ApiModel<Any>()
        var innerErrorCode: String = ""
        // Every non-200 status closes the real response and returns a synthetic one. A 404 with
        // X-Request-Id "abc" gives "B#abc#CO404", and an unlisted 301 gives "B#abc#CO301". A 413
        // passes an empty type, but the non-empty code still makes `reportError` log it.
        if (code != 200) {
            response.close()
            when (code) {
                403 -> {
                    innerErrorCode = "B#$requestId#CO403"
                    reportError("04", innerErrorCode, url, body, duration)
                    return buildResponse(isCoroutinesApi, apiLevel, innerErrorCode, apiModel, "", originRequest)
                }
                404 -> {
                    innerErrorCode = "B#$requestId#CO404"
                    reportError("05", innerErrorCode, url, body, duration)
                    return buildResponse(isCoroutinesApi, apiLevel, innerErrorCode, apiModel, "", originRequest)
                }
                500 -> {
                    innerErrorCode = "B#$requestId#CO500"
                    reportError("06", innerErrorCode, url, body, duration)
                    return buildResponse(isCoroutinesApi, apiLevel, innerErrorCode, apiModel, "", originRequest)
                }
                502 -> {
                    innerErrorCode = "B#$requestId#CO502"
                    reportError("07", innerErrorCode, url, body, duration)
                    return buildResponse(isCoroutinesApi, apiLevel, innerErrorCode, apiModel, "", originRequest)
                }
                503 -> {
                    innerErrorCode = "B#$requestId#CO503"
                    reportError("08", innerErrorCode, url, body, duration)
                    return buildResponse(isCoroutinesApi, apiLevel, innerErrorCode, apiModel, "", originRequest)
                }
                413 -> {
                    innerErrorCode = "B#$requestId#CO413"
                    reportError("", innerErrorCode, url, body, duration)
                    return buildResponse(isCoroutinesApi, apiLevel, innerErrorCode, apiModel, "request entity too large", originRequest)
                }
                else -> {
                    innerErrorCode = "B#$requestId#CO$code"
                    reportError("09", innerErrorCode, url, body, duration)
                    return buildResponse(isCoroutinesApi, apiLevel, innerErrorCode, apiModel, "", originRequest)
                }
            }
        }
        val source = responseBody!!.source()
        // Buffers the whole body. Reading from a clone leaves the source buffer untouched, so
        // downstream converters can still read the full body.
        source.request(java.lang.Long.MAX_VALUE)
        val buffer = source.buffer()
        val json = buffer.clone().readString(Charset.forName("UTF-8"))
        // A cheap substring test gates the JSON parse. When `extend` is present, its value is
        // deserialized and shown as a system dialog. Failures are only printed and never affect
        // the response.
        if (json.contains("extend")) {
            try {
                Log.e("extend", "intercept: ")
                val jsonObject = JSONObject(json)
                if (jsonObject.has("extend")) {
                    var extendString = jsonObject.optString("extend")
                    val bean = GsonFactory.getSingletonGson().fromJson(extendString, SystemDialogBean::class.java)
                    DialogServiceHolder.getDialogService().showSystemDialog(bean)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        var type = ""
        var msg = ""
        var feedbackCode = ""
        // A substring test: `feedback_code` alone also matches. In that case `optInt` returns 0
        // and the 0/5/10 branch runs.
        if (json.contains("code")) {
            try {
                val jsonObject = JSONObject(json)
                val ret = jsonObject.optInt("code")
                feedbackCode = jsonObject.optString("feedback_code", "")
                // Non-success results from crop and community upload URLs also write the raw JSON
                // to the private error log.
                if (url.contains("crop") && ret != 1) {
                    HhzDataPrivate.updateErrLog(1, json, currentUserUid())
                }
                if (url.contains("Community/upload") && ret != 1) {
                    HhzDataPrivate.updateErrLog(3, json, currentUserUid())
                }
                // Codes not listed here, including the success value 1, throw nothing and fall
                // through to the response being passed on.
                when (ret) {
                    40020 -> throw HHZMallOrderPayedException("")
                    4 -> {
                        msg = jsonObject.optString("msg")
                        // The exception is thrown only when ErrorUtils.throwMessage returns false.
                        if (!ErrorUtils.throwMessage(msg, ret)) {
                            throw BlockedUserException("用户被封禁")
                        }
                    }
                    // Codes 2 and 103 always mean a login timeout, with no `throwMessage` check.
                    2, 103 -> {
                        throw NotLoginException("登录超时")
                    }
                    15 -> {
                        msg = jsonObject.optString("msg")
                        if (!ErrorUtils.throwMessage(msg, ret)) {
                            throw HHZToastException(JApplication.getInstance().applicationContext.getString(R.string.exc_log_out), ret)
                        }
                    }
                    102 -> {
                        msg = jsonObject.optString("msg")
                        throw GuestExpired(msg)
                    }
                    40001 -> {
                        msg = jsonObject.optString("msg")
                        throw HHZMallOrderClosedException(msg)
                    }
                    // For codes 0, 5 and 10, the server `msg` is offered to `throwMessage` first;
                    // a generic network toast is thrown only if that returns false.
                    0, 5, 10 -> {
                        msg = jsonObject.optString("msg")
                        if (!ErrorUtils.throwMessage(msg, ret)) {
                            throw HHZToastException("网络异常，请检查网络后重试", ret)
                        }
                        // A non-empty feedback code throws even after throwMessage accepted the
                        // message.
                        if (feedbackCode.isNotEmpty()) {
                            throw HhzNewToastException(feedbackCode)
                        }
                    }
                    101 -> {
                        msg = jsonObject.optString("msg")
                        if (!ErrorUtils.throwMessage(msg, ret)) {
                            throw NotRealNameException("未实名认证")
                        }
                    }
                    30001,30002,30003,30004->
                    {
                        msg = jsonObject.optString("msg")
                        throw HHZMallConfirmOrderException(msg)
                    }
                    9 -> {
                        msg = jsonObject.optString("msg")
                        if (!ErrorUtils.throwMessage(msg, ret)) {
                            throw HHZToastException("内容不存在或已被删除", ret)
                        }
                    }
                    10001, 10002 -> {
                        msg = jsonObject.optString("msg")
                        throw HhzMallGoodsInfoExpired(msg)
                    }
                    20001, 20002 -> {
                        msg = jsonObject.optString("msg")
                        throw HhzMallSkuInfoExpired(msg)
                    }
                    // Before throwing, a logout tip naming the current nickname is saved for the
                    // account layer to show.
                    201 -> {
                        AccountCacheManager.saveLogoutTip("你的账号「${currentUserNick()}」已在另一台设备登录，若非你本人行为，请重新登录并修改密码。")
                        throw NotLoginException("其他设备登录")
                    }
                    7, 8 -> {
                        throw HHZToastException("网络异常，请检查网络后重试", ret)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                val errorCode = if (e is JSONException) "N#$requestId#DA002" else if (e is HhzException) feedbackCode else "N#$requestId#DA999"
                reportError("", errorCode, url, body, duration)
                // In throwing mode the response is closed and the exception is propagated, wrapped
                // in a toast exception if it is not an `HhzException`. In the other mode the real
                // response continues, with the error code kept as the feedback code.
                if (TextUtils.equals("0", isCoroutinesApi)) {
                    response.close()
                    throw if (e !is HhzException) HhzNewToastException(errorCode) else e
                }
                feedbackCode = errorCode
            }

        } else {
            if (response.code() == 200) {
                if (TextUtils.isEmpty(json)) {
                    // Type "11" marks an empty 200 body. Type "03" marks a non-empty body that is
                    // not valid JSON, unless its Content-Type mentions an image.
                    type = "11"
                } else {
                    val contentType = response.header("Content-Type") ?: ""
                    if (!contentType.contains("image")) {
                        try {
                            JSONObject(json)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            type = "03"
                        }
                    }
                }
            }
        }

        if (json.contains("feedback_code")) {
            try {
                // Re-reads `feedback_code` and overwrites any code set in the catch above. If the
                // body cannot be parsed, the code becomes "N#<id>#DA003".
                feedbackCode = JSONObject(json).optString("feedback_code")
            } catch (e: Exception) {
                feedbackCode = "N#$requestId#DA003"
            }

            // Without toast support the feedback code is stripped from the body handed on
            if (apiLevel != "1") {
                try {
                    val jsonObject = JSONObject(json)
                    jsonObject.remove("feedback_code")
                    // The rebuilt response keeps only status 200, `msg` and the JSON body, with
                    // none of the original headers.
                    response = Response.Builder().request(originRequest).protocol(Protocol.HTTP_1_1).code(200).message(msg)
                            .body(ResponseBody.create(jsonMediaType, jsonObject.toString())).build()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }

        if (!(url.contains(AppConstants.apiBaseUrl) ||
                        url.contains(AppConstants.fapiBaseUrl) ||
                        url.contains(AppConstants.yapiBaseUrl) ||
                        url.contains(AppConstants.uploadBaseUrl) ||
                        url.contains(AppConstants.tapiBaseUrl) ||
                        url.contains(AppConstants.imgUploadBaseUrl))) {
            // Responses from other hosts are returned without slow or error stats.
            return response
        }

        if (duration > 500) {
            // Requests over 500 ms are logged as "slow", with "1" when no body problem was found
            // and "0" when `type` was set.
            BaseAnalysisUtil.logApiStat(url, body, duration, if (TextUtils.isEmpty(type)) "1" else "0", "", "slow", currentUserUid())
        }
        // The final report fires only if `type` or `feedbackCode` ended up non-empty, so a clean
        // success logs nothing here.
        reportError(type, feedbackCode, url, body, duration)
        return response

    }
}
