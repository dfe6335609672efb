package com.lorroro.base.net.exception

/**
 * Final HhzException subtype whose only content is the message.
 */
class NotLoginException(throwable: String?) : HhzException(throwable)
