/*
 * Open HhzException subtype that carries only a message and can be subclassed.
 */
package com.lorroro.base.net.exception

open class BlockedUserException(throwable: String?) : HhzException(throwable)
