/*
 * Prints the stack trace of a failed config request and does nothing else.
 */
package com.lorroro.m.ui.homepage.viewModel

internal object ConfigErrorHandler : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        it.printStackTrace()
    }
}
