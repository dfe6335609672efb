/*
 * Swallows any exception it is given; a single object instance serves all callers.
 */
package com.lorroro.m.ui.viewModel

internal object Tab5CenterBannerNoOpError : (Exception) -> Unit {
    override fun invoke(it: Exception) { }
}
