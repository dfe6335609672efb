package com.lorroro.base.livedata

/**
 * StatefulCallback with the loading split the screens use: a loading Stateful without progress
 * (progress below 0) is onBegin then onLoading, one with progress is onProgress.
 */
interface LiveDataCallback<in T> : StatefulCallback<T> {
    fun onBegin(message: String) {}

    fun onLoading(message: String) {}

    fun onProgress(message: String, progress: Float) {}

    fun onWarning(message: String) {}

    override fun onLoading(message: String, progress: Float) {
        if (progress < 0f) {
            onBegin(message)
            onLoading(message)
        } else {
            onProgress(message, progress)
        }
    }
}
