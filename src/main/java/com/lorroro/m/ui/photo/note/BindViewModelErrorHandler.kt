package com.lorroro.m.ui.photo.note

// Errors reported while binding the view model are ignored.
internal object BindViewModelErrorHandler : (Exception) -> Unit {
    /**
     * Returns normally for any exception, so nothing is rethrown to the caller.
     */
    override fun invoke(it: Exception) {}
}
