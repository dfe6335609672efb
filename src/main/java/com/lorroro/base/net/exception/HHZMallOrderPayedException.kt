package com.lorroro.base.net.exception

/**
 * HhzException subtype holding just a message and no extra data.
 */
class HHZMallOrderPayedException(detailMessage: String?) : HhzException(detailMessage)
