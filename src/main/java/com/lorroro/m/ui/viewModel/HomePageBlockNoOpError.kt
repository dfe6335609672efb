/*
 * Ignores every exception passed to it; one shared instance as an object.
 */
package com.lorroro.m.ui.viewModel

internal object HomePageBlockNoOpError : (Exception) -> Unit {
    override fun invoke(it: Exception) { }
}
