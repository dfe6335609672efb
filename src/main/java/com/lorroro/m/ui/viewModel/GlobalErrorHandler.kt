/*
 * Routes every Throwable posted to errorEvent, once observeErrors has registered its observer:
 * cancellations are dropped, login errors go to AccountUtils, and anything else opens an error
 * dialog on the resumed activity.
 */
package com.lorroro.m.ui.viewModel

import com.lorroro.base.livedata.SingleLiveEvent
import com.lorroro.m.app.JApplication
import com.lorroro.mobile.utils.AccountUtils
import com.lorroro.mobile.utils.ExceptionDialogHandler
import java.util.concurrent.CancellationException

object GlobalErrorHandler {
    var errorEvent = SingleLiveEvent<Throwable>()

    private fun handleError(it: Throwable) {
        // Coroutine cancellation is not reported to the user.
        if (it is CancellationException) return
        // The dialog is shown only when handleLoginError returns false for this error.
        if (!AccountUtils.handleLoginError(it, JApplication.instance.resumedActivity)) {
            ExceptionDialogHandler.showError(
                    JApplication.instance.resumedActivity, it
            )
        }
    }

    fun observeErrors() {
        errorEvent.observeForever {
            handleError(it)
        }
    }
}
