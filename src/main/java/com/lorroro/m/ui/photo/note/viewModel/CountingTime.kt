/*
 * Suspends for the given milliseconds, then posts "times up" to refreshLiveData.
 */
package com.lorroro.m.ui.photo.note.viewModel

import kotlinx.coroutines.delay

internal suspend fun NoteDetailViewModel.countingTime(time: Long) {
    delay(time)
    refreshLiveData.postValue("times up")
}
