/*
 * Receives any Exception as a callback and returns without acting on it.
 */
package com.lorroro.m.ui.userCenter.personal

object BindViewModelErrorHandler : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
    }
}
