package com.lorroro.m.monitor.collect

/**
 * Receives an error described as a string.
 */
interface OnErrorListener {
    fun onError(errorInfo: String)
}
