package com.lorroro.base.net.exception

/**
 * HhzException with an errorCode that only the two-argument constructor sets; otherwise it reads
 * -1.
 */
class HHZMutiAlertException : HhzException {

    var errorCode = -1
        private set

    constructor(detailMessage: String?) : super(detailMessage)
    constructor(detailMessage: String?, errorCode: Int) : super(detailMessage) {
        this.errorCode = errorCode
    }
}
