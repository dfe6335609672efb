/*
 * Error handler for the hide card request that forwards the exception unchanged to postError.
 */
package com.lorroro.m.ui.community.circle.viewmodel

internal class HideCardItemOnError(private val viewModel: CircleFragmentViewModel) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        viewModel.postError(it)
    }
}
