package com.lorroro.m.ui.homepage.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Keyed by CoroutineExceptionHandler.Key so context lookups treat it as the exception handler.
 */
internal class ExceptionHandler(key: CoroutineExceptionHandler.Key)
    : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    // Failures of the timer requests are ignored.
    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}
