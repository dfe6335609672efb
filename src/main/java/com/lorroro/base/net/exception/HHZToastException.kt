package com.lorroro.base.net.exception

/**
 * HhzException with an optional cause and an errorCode. Only the constructors that take errorCode
 * set it; otherwise it stays -1.
 */
class HHZToastException : HhzException {

    var errorCode = -1
        private set

    /**
     * Unlike the other constructors, this one requires a non-null message.
     */
    constructor(detailMessage: String) : super(detailMessage)
    constructor(detailMessage: String?, throwable: Throwable?) : super(detailMessage, throwable)
    constructor(detailMessage: String, errorCode: Int) : super(detailMessage) {
        this.errorCode = errorCode
    }

    constructor(detailMessage: String?, cause: Throwable?, errorCode: Int) : super(detailMessage, cause) {
        this.errorCode = errorCode
    }
}
