/*
 * Forwards the exception to the view model's postError without changes.
 */
package com.lorroro.m.ui.photo.note.viewModel

internal fun NoteDetailViewModel.onCommentsError(it: Exception) {
    postError(it)
}
