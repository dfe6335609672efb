/*
 * Holds one UploadStateful snapshot. Every show method copies the current snapshot, changes its
 * state fields and publishes the copy through postValue, so untouched fields such as the held
 * value and message carry over. getValue never returns null: it falls back to an Empty snapshot,
 * which gives every copy a base.
 */
package com.lorroro.base.uploadLiveData

import android.os.Looper
import androidx.lifecycle.MediatorLiveData

/**
 *
 * UploadStateful.value为T类型
 *携带上传进度以及错误信息
 */
class UploadLiveData<T> @JvmOverloads constructor(private val loadingText: String = "正在加载",
                                                   private val failureText: String = "加载失败",
                                                   private val emptyText: String = "没有数据")
    : MediatorLiveData<UploadStateful<T>>() {
    /**
     * Calls setValue directly instead of the overridden postValue, so this constructor must run on
     * the main thread.
     */
    constructor(value: T) : this() {
        setValue(UploadStateful(UploadState.Success, value))
    }
    companion object {
        private fun isMainThread(): Boolean {
            return Looper.myLooper() == Looper.getMainLooper()
        }
    }
    fun showEmpty(message: String = emptyText) {
        postValue(value.copy(state = UploadState.Empty, message = message))
    }

    fun showFailureWithValue(value: T, cause: Throwable, message: String = failureText) {
        // Replaces the held value with the failed item, which UploadObserver then passes to
        // onFailure; the item stays the held value in later states until another call replaces it.
        postValue(this.value.copy(state = UploadState.Failure, value = value, failure = cause, message = message))
    }

    fun showError(cause: Throwable) {
        showFailure(cause, failureText)
    }

    fun showFailure(cause: Throwable, message: String = failureText) {
        // Keeps whatever value was held before, and UploadObserver passes that value to onFailure.
        postValue(value.copy(state = UploadState.Failure, failure = cause, message = message))
    }

    fun showProgress(progress: Float) {
        showLoading(loadingText, progress)
    }

    @JvmOverloads
    fun showLoading(message: String = loadingText, progress: Float = -1f) {
        postValue(value.copy(state = UploadState.Loading, progress = progress, message = message))
    }

    fun postMessage(message: String) {
        // Raising version makes UploadObserver report only onMessage for this snapshot.
        postValue(value.copy(message = message, version = value.version + 1))
    }

    fun showSuccess(value: T) {
        postValue(this.value.copy(state = UploadState.Success, value = value))
    }

    // Delivers synchronously on the main thread, otherwise posts to it
    @Synchronized
    override fun postValue(value: UploadStateful<T>) {
        when {
            isMainThread() -> super.setValue(value)
            else -> super.postValue(value)
        }
    }

    override fun getValue(): UploadStateful<T> {
        return super.getValue() ?: UploadStateful(UploadState.Empty)
    }

    val valueOrNull: T?
        @JvmName("value")
        get() = value.value

    val requiredValue: T
        @JvmName("requireValue")
        get() = valueOrNull!!
}
