/*
 * Used as the error handler for manager info, and does nothing with the exception it receives.
 */
package com.lorroro.m.ui.viewModel

object ManagerInfoIgnoreError : (Exception) -> Unit {
    override fun invoke(it: Exception) {
    }
}
