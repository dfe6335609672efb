@file:JvmName("ResultKt")

package com.lorroro.lib.web.core

import java.util.concurrent.CancellationException

/**
 * Perform an action when result is [Result.Error].
 *
 * @return result perform action [fn]
 */
infix fun <T : Any> Result<T>.onError(fn: ((exception: Exception) -> Unit)?): Result<T> {
    if (this is Result.Error)
        // Errors whose cause is a CancellationException are returned without calling fn. Only the
        // cause is checked, not the exception itself.
        if (exception.cause is CancellationException) return this
        else fn?.invoke(exception)
    return this
}

/**
 * Perform an action when result is [Result.Error].
 *
 * @return result perform action [fn]
 */
fun <T : Any> Result<T>.onErrorWithEx(fn: ((exception: Exception?, data: T?) -> Unit)?): Result<T> {
    if (this is Result.Error)
        // Same cancellation rule as onError. Here fn also receives any partial data.
        if (exception.cause is CancellationException) return this
        else fn?.invoke(exception, data)
    return this
}
/**
 * Perform an action with the data of a [Result.Error] or a [Result.Success].
 */
fun <T : Any> Result<T>.onExtend(fn1: ((data: T?) -> Unit)?) {
    // Uninitialized invokes nothing. Error passes its data, which may be null. This returns Unit,
    // so it cannot be chained.
    if (this is Result.Error) fn1?.invoke(data)
    if (this is Result.Success) fn1?.invoke(data)
}

/**
 * Perform an action when result is [Result.Success].
 *
 * @return result perform action [fn]
 */
infix fun <T : Any> Result<T>.onSuccess(fn: ((data: T) -> Unit)?): Result<T> {
    if (this is Result.Success) fn?.invoke(data)
    return this
}

/**
 * [onSuccess] and [onError] for a result that may be missing: nothing runs when it is null.
 */
@JvmName("onSuccessOrNull")
infix fun <T : Any> Result<T>?.onSuccess(fn: ((data: T) -> Unit)?): Result<T>? = this?.onSuccess(fn)

@JvmName("onErrorOrNull")
infix fun <T : Any> Result<T>?.onError(fn: ((exception: Exception) -> Unit)?): Result<T>? = this?.onError(fn)
