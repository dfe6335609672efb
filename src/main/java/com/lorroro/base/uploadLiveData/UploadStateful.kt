/*
 * Immutable upload snapshot pairing a state with optional value, failure, progress, message and
 * version.
 */
package com.lorroro.base.uploadLiveData

data class UploadStateful<T>(
    val state: UploadState,
    val value: T? = null,
    val failure: Throwable? = null,
    val progress : Float = -1F,
    val message : String? = null, //进度，或者失败原因
    val version : Int = Int.MIN_VALUE, //乱序时的版本号
)
