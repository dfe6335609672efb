package com.lorroro.lib.web.core

import app.callback.CallbackHolder
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.WebConfig2
import com.lorroro.lib.web.dialog.SystemDialogBean
import java.io.EOFException
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.KotlinNullPointerException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

open class BaseRepository {

    suspend fun <T> apiCall(appApi: suspend () -> ApiModel<T>): ApiModel<T>? = appApi()

    /**
     * Handles the API response within a coroutine scope and returns a [Result] object.
     */
    suspend fun <T> executeResponse(
        response: ApiModel<T>,
        successBlock: (suspend CoroutineScope.() -> Unit)? = null,
        errorBlock: (suspend CoroutineScope.() -> Unit)? = null,
        extendBlock: ((SystemDialogBean) -> Unit)? = null
    ): Result<ApiModel<T>> = coroutineScope {
        // 获取系统弹窗信息并处理
        response.extend?.let { dialogBean ->
            extendBlock?.invoke(dialogBean)
        }

        // Only code 1 counts as success; errorBlock runs before the exception is built, and the
        // Error keeps the response.
        if (response.code != 1) {
            errorBlock?.invoke(this)
            val exception = parseException(response.code, response.msg, response.feedback_code)
            Result.Error(exception, response)
        } else {
            successBlock?.invoke(this)
            Result.Success(response)
        }
    }

    // 安全地调用API，并处理可能的异常
    suspend fun <T : Any> safeApiCall(
        sapi: suspend () -> Result<T>,
        userUid: String? = "DA999",
    ): Result<T> {
        return try {
            sapi.invoke()
        } catch (e: CancellationException) {
            Result.Error(e)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any other failure is printed and returned with the original exception.
            Result.Error(e)
        }
    }


    suspend fun <T : Any> safeCacheApiCall(
        callback: (callbackHolder: CallbackHolder<T>) -> Unit,
        loadFromNetApi: suspend (fromCache: Boolean) -> Result<T>
    ) {
        val callbackHolder = CallbackHolder<T>()
        // The caller must set the holder's callbacks here, before either load starts.
        callback(callbackHolder)
        //先尝试从缓存获取数据
        try {
            // The cache pass runs only when loggingEnabled is set; its failures are reported but
            // never skip the network pass.
            if (WebConfig2.loggingEnabled) {
                loadFromNetApi(true).onSuccess { t -> callbackHolder.getOnSuccess()?.invoke(t) }
            }
        } catch (e: KotlinNullPointerException) {
            callbackHolder.getOnError()?.invoke(e)
            e.printStackTrace()
        } catch (e: EOFException) { //可能无缓存，可能需要重新获取数据
            callbackHolder.getOnError()?.invoke(e)
            e.printStackTrace()
        } catch (e: IOException) {
            // A null message counts as empty; an IOException whose message is exactly "Canceled"
            // is ignored.
            if ("Canceled" != (e.message ?: "")) {
                callbackHolder.getOnException()?.invoke(e)
            }
        } catch (e: Exception) {
            callbackHolder.getOnException()?.invoke(e)
        }
        try {
            // The network result goes to onComplete rather than onSuccess, letting callers tell it
            // from the cached one.
            loadFromNetApi(false).onSuccess { t -> callbackHolder.getOnComplete()?.invoke(t) }
                .onError { e -> if (e != null) callbackHolder.getOnException()?.invoke(e) }
        } catch (e: CancellationException) {
            callbackHolder.getOnException()?.invoke(e)
        } catch (e: Exception) {
            e.printStackTrace()
            callbackHolder.getOnException()?.invoke(e)
        }
    }

    /**
     * [executeResponse] of the answer it is called on, for `api.call().executeResponse()`.
     */
    suspend fun <T> ApiModel<T>?.executeResponse(): Result<ApiModel<T>> =
        if (this == null) Result.Error(RuntimeException("Empty Response")) else executeResponse(this)

    /**
     * The checked [executeResponse] for an API method's nullable answer, as the Java APIs declare
     * it; a null answer is an empty response.
     */
    @JvmName("executeApiResponse")
    suspend fun <T> executeResponse(response: ApiModel<T>?): Result<ApiModel<T>> = response.executeResponse()

    /**
     * Executes the response and returns a [Result] object.
     */
    suspend fun <T : Any> executeResponse(response: T?): Result<T> = coroutineScope {
        if (response != null) Result.Success(response) else Result.Error(RuntimeException("Empty Response"))
    }

    /**
     * Executes the API call and returns a [Result] object.
     */
    @JvmName("safeApiCallWithMessage")
    suspend fun <T : Any> safeApiCall(call: suspend () -> Result<T>, errorMessage: String): Result<T> = safeApiCall(call)

    suspend fun <T : Any> safeApiCall(call: suspend () -> Result<T>): Result<T> {
        return try {
            call.invoke()
        } catch (e: CancellationException) {
            Result.Error(e)
        } catch (e: Exception) {
            e.printStackTrace()
            // As in the overload with userUid, the original exception is returned.
            Result.Error(e)
        }
    }
}
