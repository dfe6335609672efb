package com.lorroro.base.net.exception

/**
 * Unchecked base exception that takes a message and an optional cause; every exception shown here
 * extends it.
 */
open class HhzException : RuntimeException {
    constructor(detailMessage: String?) : super(detailMessage)
    constructor(detailMessage: String?, throwable: Throwable?) : super(detailMessage, throwable)
}
