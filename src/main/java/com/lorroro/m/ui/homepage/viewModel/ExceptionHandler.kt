/*
 * The element registers under the key it is given, which callers pass as
 * CoroutineExceptionHandler, so coroutines use it as their exception handler.
 */
package com.lorroro.m.ui.homepage.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

// Silently swallows uncaught exceptions of the launched coroutines.
class ExceptionHandler(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {}
}
