package com.lorroro.base.net.exception

/**
 * HhzException subtype with a message only and no extra fields.
 */
class HHZMallOrderClosedException(detailMessage: String?) : HhzException(detailMessage)
