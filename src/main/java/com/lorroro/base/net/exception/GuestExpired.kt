/*
 * HhzException subtype built from a message, with an optional cause.
 */
package com.lorroro.base.net.exception

class GuestExpired : HhzException {
    constructor(throwable: String?) : super(throwable)
    constructor(detailMessage: String?, throwable: Throwable?) : super(detailMessage, throwable)
}
