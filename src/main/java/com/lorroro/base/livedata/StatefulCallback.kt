/*
 * Receives dispatched state updates; implementers must supply onFailure and onSuccess, while the
 * other hooks do nothing by default.
 */
package com.lorroro.base.livedata

interface StatefulCallback<in T> {
    fun onLoading(message: String, progress: Float) {}

    fun onFailure(message: String, cause: Throwable)

    fun onEmpty(message: String) {}

    fun onStateChanged(state: State) {}

    fun onMessage(message: String) {}

    fun onSuccess(value: T)
}
