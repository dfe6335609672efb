package com.lorroro.base.net.exception

/**
 * HhzException subtype that carries a message and nothing more.
 */
class HhzMallSkuInfoExpired(detailMessage: String?) : HhzException(detailMessage)
