/*
 * HhzException that carries an errorCode, which stays -1 unless the two-argument constructor
 * supplies one.
 */
package com.lorroro.base.net.exception

class HHZAlertException : HhzException {

    var errorCode = -1
        private set

    constructor(throwable: String?) : super(throwable)
    constructor(detailMessage: String?, errorCode: Int) : super(detailMessage) {
        this.errorCode = errorCode
    }
}
