package com.lorroro.base.net.exception

/**
 * Open HhzException subtype that carries a message only and can be subclassed.
 */
open class RequestEntityTooLargeException(detailMessage: String?) : HhzException(detailMessage)
