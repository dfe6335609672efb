/*
 * Fetches the user dot, the new-feed count and the message count in parallel child coroutines.
 * Each success goes through dispatchApiModel before it is posted as a numbered pair, and
 * coroutineScope returns only after all three finish.
 */
package com.lorroro.m.ui.homepage.viewModel

import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.app.cache.PersonalDotCache
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal suspend fun HomePageViewModel.runTimerJobs() {
    coroutineScope {
        val exceptionHandler = ExceptionHandler(CoroutineExceptionHandler)
        launch(exceptionHandler) {
            requireRepository().getUserDot(1).onSuccess {
                dispatchApiModel(it)
                PersonalDotCache.getInstance().feedbackDot = it.data
                pendingPair.postValue(9 to it.data)
            }
        }
        launch(exceptionHandler) {
            val result = requireRepository().getNewFeedCount()
            result.onSuccess {
                dispatchApiModel(it)
                // A zero or negative feed count posts nothing.
                if (it.data.n > 0) {
                    eventPair.postValue(10 to it.data)
                }
            }
        }
        launch(exceptionHandler) {
            requireRepository().getMessageCount().onSuccess {
                dispatchApiModel(it)
                // The follow-message count is cleared on the fetched data before observers receive
                // it.
                it.data.follow_msg = 0
                pendingEvent.postValue(11 to it.data)
            }.onError {
                // Only this request forwards failures; the other two have no error branch.
                postError(it)
            }
        }
    }
}
