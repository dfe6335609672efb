package com.lorroro.m.exception

/**
 * callback stays null until onError runs; a later call replaces the earlier action.
 */
class ExceptionCallback<T: Any?> {
    @set:JvmName("assignCallback")
    var callback: ((exception: Exception)->Unit)? = null
    fun onError(action: (exception: Exception)->Unit) {
        this.callback = action
    }

    /**
     * The same as onError, under the name the screens call it by.
     */
    fun setCallback(action: (exception: Exception)->Unit) = onError(action)
}
