/*
 * Immutable state snapshot that carries an optional value, failure and message, a progress
 * (default -1) and a message version counter.
 */
package com.lorroro.base.livedata

data class Stateful<out T>(val state: State,
                           val value: T? = null,
                           val failure: Throwable? = null,
                           val progress: Float = -1f,
                           val message: String? = null,
                           val version: Int = Int.MIN_VALUE)
