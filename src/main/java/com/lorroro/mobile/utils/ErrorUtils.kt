/*
 * Turns server message strings and caught exceptions into the app's user-facing exception types
 * and routes them to on-screen handling. Strings prefixed with "m:", "c:" or "x:" become toast,
 * alert or multi-alert exceptions carrying the text after the prefix. toThrowable returns that
 * exception and throwMessage throws it. toUserException returns already user-facing exceptions
 * unchanged and wraps any other into a toast with a numbered "系统错误" code. createErrorSubject gives
 * callers a subject to push errors into; those errors reach the main thread, where AccountUtils
 * gets first chance at login errors and ExceptionDialogHandler shows the rest.
 */
package com.lorroro.mobile.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.util.Log

import com.google.gson.JsonSyntaxException
import com.google.gson.stream.MalformedJsonException
import com.lorroro.lib.web.exception.BlockedUserException
import com.lorroro.lib.web.exception.GuestExpired
import com.lorroro.lib.web.exception.HHZAlertException
import com.lorroro.lib.web.exception.HHZMallConfirmOrderException
import com.lorroro.lib.web.exception.HHZMallOrderClosedException
import com.lorroro.lib.web.exception.HHZMallOrderPayedException
import com.lorroro.lib.web.exception.HHZMutiAlertException
import com.lorroro.lib.web.exception.HHZToastException
import com.lorroro.lib.web.exception.HhzMallGoodsInfoExpired
import com.lorroro.lib.web.exception.HhzMallSkuInfoExpired
import com.lorroro.lib.web.exception.HhzNewToastException
import com.lorroro.lib.web.exception.NotLoginException
import com.lorroro.lib.web.exception.NotRealNameException
import com.lorroro.lib.web.exception.RequestEntityTooLargeException

import io.reactivex.BackpressureStrategy
import io.reactivex.FlowableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

import java.io.EOFException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

import retrofit2.adapter.rxjava2.HttpException

object ErrorUtils {

    /**
     * Returns null for null input or for any message without a known prefix. For example, "c:Out
     * of stock" gives an HHZAlertException holding "Out of stock".
     */
    @JvmStatic
    fun toThrowable(msg: String?): Throwable? {
        if (msg == null) {
            return null
        }
        return if (!TextUtils.isEmpty(msg) && msg.startsWith("m:")) {
            HHZToastException(msg.substring(2))
        } else if (!TextUtils.isEmpty(msg) && msg.startsWith("c:")) {
            HHZAlertException(msg.substring(2))
        } else if (!TextUtils.isEmpty(msg) && msg.startsWith("x:")) {
            HHZMutiAlertException(msg.substring(2))
        } else {
            null
        }
    }

    @SuppressLint("CheckResult")
    @JvmStatic
    fun createErrorSubject(
        transformer: FlowableTransformer<Throwable, Throwable>?,
        activity: Activity?
    ): PublishSubject<Throwable> {
        val errorSubject: PublishSubject<Throwable> = PublishSubject.create()
        // throttleFirst lets only the first error of each one-second window through, so a burst of
        // failures shows a single message and the later errors in that window are dropped.
        // observeOn moves handling to the main thread because it shows UI.
        errorSubject
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .toFlowable(BackpressureStrategy.BUFFER)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(transformer)
            .subscribe({ throwable -> ErrorUtils.handleError(activity, throwable) }) { throwable ->
                ErrorUtils.ignoreError(
                    throwable
                )
            }
        return errorSubject
    }

    private fun handleError(activity: Activity?, throwable: Throwable) {
        // Login-related errors go to AccountUtils first. When it reports an error as handled, no
        // error dialog is shown.
        if (AccountUtils.handleLoginError(throwable, activity)) {
            return
        }
        ExceptionDialogHandler.showError(activity, throwable)
    }

    /**
     * Passed as the subscribe error callback, so an error inside the chain ends the subscription
     * quietly instead of going to RxJava's global error handler.
     */
    private fun ignoreError(throwable: Throwable) {
        // Ignore error
    }

    @JvmStatic
    fun toUserException(e: Throwable): Throwable {
        var decodeE: Throwable = e
        // These types already carry a message meant for the user, or mark a cancellation, so they
        // are returned unchanged.
        if (e is HHZToastException ||
            e is HhzNewToastException ||
            e is CancellationException || e is NotLoginException || e is GuestExpired || e is HHZAlertException || e is HHZMutiAlertException || e is NotRealNameException || e is BlockedUserException || e is HhzMallGoodsInfoExpired || e is HhzMallSkuInfoExpired ||
            e is HHZMallOrderClosedException || e is HHZMallOrderPayedException || e is HHZMallConfirmOrderException || e is RequestEntityTooLargeException
        ) {
        } else {
            Log.e("TAG", "parseException: " + e.javaClass)
            val statusCode: String
            // Each other exception type maps to a two-digit code. Timeout, unknown-host and
            // connect failures also add a retry hint on a new line, and any unlisted type gets 00.
            if (e is SocketTimeoutException) {
                statusCode = "01\n请检查网络后重试"
            } else if (e is UnknownHostException) {
                statusCode = "02\n请检查网络后重试"
            } else if (e is MalformedJsonException) {
                statusCode = "03"
            } else if (e is HttpException) {
                val httpException = e
                val statusCode2 = httpException.code()
                // HTTP statuses 403, 404, 500, 502 and 503 map to 04 through 08, and any other
                // status maps to 09. For example, a 404 response ends as the toast text "系统错误05".
                if (statusCode2 == 403) {
                    statusCode = "04"
                } else if (statusCode2 == 404) {
                    statusCode = "05"
                } else if (statusCode2 == 500) {
                    statusCode = "06"
                } else if (statusCode2 == 502) {
                    statusCode = "07"
                } else if (statusCode2 == 503) {
                    statusCode = "08"
                } else {
                    statusCode = "09"
                }
            } else if (e is JsonSyntaxException) {
                e.printStackTrace()
                statusCode = "10"
            } else if (e is EOFException) {
                statusCode = "11"
            } else if (e is ConnectException) {
                statusCode = "12\n请检查网络后重试"
            } else {
                statusCode = "00"
            }
            decodeE = if (TextUtils.isEmpty(statusCode)) {
                HHZToastException("网络异常，请检查网络后重试")
            } else {
                HHZToastException("系统错误$statusCode")
            }
        }
        return decodeE
    }

    /**
     * Throws for a prefixed message and returns false otherwise, so it never returns true.
     * userVisibleStatusCode is passed into the thrown exception.
     */
    @JvmStatic
    fun throwMessage(msg: String, userVisibleStatusCode: Int): Boolean {
        if (!TextUtils.isEmpty(msg) && msg.startsWith("m:")) {
            throw HHZToastException(msg.substring(2), userVisibleStatusCode)
        } else if (!TextUtils.isEmpty(msg) && msg.startsWith("c:")) {
            throw HHZAlertException(msg.substring(2), userVisibleStatusCode)
        } else if (!TextUtils.isEmpty(msg) && msg.startsWith("x:")) {
            throw HHZMutiAlertException(msg.substring(2), userVisibleStatusCode)
        }
        return false
    }
}
