/*
 * Holds one Stateful snapshot and publishes updates through the show methods. Each show method
 * copies the current snapshot, changes the state fields and sends the copy through postValue.
 * Fields a method does not touch, such as the last value or message, carry over into the next
 * state. getValue never returns null, so every copy has a base.
 */
package com.lorroro.base.livedata

import android.os.Looper
import androidx.lifecycle.MediatorLiveData

class StatefulLiveData<T> @JvmOverloads constructor(private val loadingText: String = "正在加载",
                                                     private val failureText: String = "加载失败",
                                                     private val emptyText: String = "没有数据")
    : MediatorLiveData<Stateful<T>>() {
    /**
     * Calls setValue directly instead of the overridden postValue, so this constructor must run on
     * the main thread.
     */
    constructor(value: T) : this() {
        setValue(Stateful(State.Success, value))
    }
    companion object {
        private fun isMainThread(): Boolean {
            return Looper.myLooper() == Looper.getMainLooper()
        }
    }
    fun showEmpty(message: String = emptyText) {
        postValue(value.copy(state = State.Empty, message = message))
    }
    fun showError(cause: Throwable) {
        showFailure(cause, failureText)
    }
    fun showFailure(cause: Throwable, message: String = failureText) {
        postValue(value.copy(state = State.Failure, failure = cause, message = message))
    }
    fun showProgress(progress: Float) {
        showLoading(loadingText, progress)
    }
    @JvmOverloads
    fun showLoading(message: String = loadingText, progress: Float = -1f) {
        postValue(value.copy(state = State.Loading, progress = progress, message = message))
    }
    fun postMessage(message: String) {
        // Raising version by one, for example from Int.MIN_VALUE to Int.MIN_VALUE + 1, makes
        // StatefulObserver report this snapshot as a message instead of a state.
        postValue(value.copy(message = message, version = value.version + 1))
    }
    fun showSuccess(value: T) {
        postValue(this.value.copy(state = State.Success, value = value))
    }

    // Delivers synchronously on the main thread, otherwise posts to it
    @Synchronized
    override fun postValue(value: Stateful<T>) {
        // Off the main thread, LiveData delivers only the latest of several posts made before the
        // main thread runs.
        when {
            isMainThread() -> super.setValue(value)
            else -> super.postValue(value)
        }
    }

    override fun getValue(): Stateful<T> {
        return super.getValue() ?: Stateful(State.Empty)
    }

    val valueOrNull: T?
        @JvmName("value")
        get() = value.value

    val requiredValue: T
        @JvmName("requireValue")
        get() = valueOrNull!!
}
