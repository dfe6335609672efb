package com.lorroro.m.exception

/**
 * callback stays null until onError runs; a later call replaces the earlier action.
 */
class ExceptionCallback<T: Any?> {
    var callback: ((exception: Exception)->Unit)? = null
    fun onError(action: (exception: Exception)->Unit) {
        this.callback = action
    }
}
