/*
 * Sends the exception to errorLiveData through postErrorTo, nothing more.
 */
package com.lorroro.m.ui.photo.note.viewModel

internal fun NoteDetailViewModel.onRecommendError(it: Exception) {
    postErrorTo(it, errorLiveData)
}
