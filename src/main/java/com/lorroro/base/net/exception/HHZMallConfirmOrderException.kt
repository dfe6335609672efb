package com.lorroro.base.net.exception

/**
 * Final HhzException subtype that carries only a message and adds no state.
 */
class HHZMallConfirmOrderException(detailMessage: String?) : HhzException(detailMessage)
