/*
 * Upload counterpart of StatefulCallback using UploadState; only onFailure and onSuccess need
 * implementing, and the other hooks do nothing by default.
 */
package com.lorroro.base.uploadLiveData

/**
 * 上传数据的回调。失败时带回上传的数据T，方便提示是哪一个上传出错。
 */
interface UploadCallback<in T> {
    fun onLoading(message: String, progress: Float) {}

    fun onFailure(value: T, message: String, cause: Throwable)

    fun onEmpty(message: String) {}

    fun onStateChanged(state: UploadState) {}

    fun onMessage(message: String) {}

    fun onSuccess(value: T)
}
