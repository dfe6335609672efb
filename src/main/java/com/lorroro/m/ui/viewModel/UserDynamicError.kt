/*
 * Used as the error handler for user dynamic results, and ignores the exception entirely.
 */
package com.lorroro.m.ui.viewModel

object UserDynamicError : (Exception) -> Unit {
    override fun invoke(it: Exception) {
    }
}
