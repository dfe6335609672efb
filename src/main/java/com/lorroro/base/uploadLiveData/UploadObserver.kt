/*
 * Dispatches snapshots to an UploadCallback, tracking the previous state and message version
 * between calls; the class is open for subclassing.
 */
package com.lorroro.base.uploadLiveData

import androidx.lifecycle.Observer

/**
 *T 为上传的数据
 * state为Failure时，value为T
 */
open class UploadObserver<T>(private val callback: UploadCallback<T>) : Observer<UploadStateful<T>> {
    private var lastState: UploadState? = null
    private var lastVersion = Int.MIN_VALUE

    override fun onChanged(stateful: UploadStateful<T>) {
        if (stateful.state != lastState) callback.onStateChanged(stateful.state)
        when {
            // A version above the last one seen, as produced by postMessage, fires only onMessage.
            // Later snapshots copied with the same version fall through to the state dispatch.
            stateful.version > lastVersion -> {
                callback.onMessage(stateful.message!!)
                lastVersion = stateful.version
            }
            else -> when (stateful.state) {
                UploadState.Empty -> callback.onEmpty(stateful.message!!)
                UploadState.Loading -> callback.onLoading(stateful.message!!, stateful.progress)
                UploadState.Failure -> callback.onFailure(stateful.value!!,stateful.message!!, stateful.failure!!)//使用T提示错误
                UploadState.Success -> callback.onSuccess(stateful.value!!)
            }
        }
        lastState = stateful.state
    }
}
