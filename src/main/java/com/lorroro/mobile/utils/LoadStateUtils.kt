/*
 * Drives an HHZLoadingView from the refresh state of a paging CombinedLoadStates; append and
 * prepend states are ignored. Loading shows the spinner and NotLoading completes it. A refresh
 * error either goes to the caller or shows a generic error message.
 */
package com.lorroro.mobile.utils

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

import com.lorroro.m.R
import com.lorroro.m.widget.HHZLoadingView
import com.utils.visible

fun bindLoadState(
    combinedLoadStates: CombinedLoadStates,
    loadingView: HHZLoadingView,
    error: ((Throwable) -> Unit)? = null
) {
    when (val refreshState = combinedLoadStates.refresh) {
        is LoadState.NotLoading -> {
            loadingView.loadingComplete()
        }
        is LoadState.Loading -> {
            loadingView.visible()
            loadingView.showLoading()
        }
        is LoadState.Error -> {
            // An EmptyListThrowable is handed only to the optional callback, and the loading view
            // is left as it is. If no callback is given, nothing visible happens.
            if (refreshState.error is EmptyListThrowable) {
                error?.invoke(refreshState.error)
            } else {
                loadingView.showError(
                    loadingView.context.getString(R.string.error_msg)
                )
            }
        }
    }
}
