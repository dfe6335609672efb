/*
 * Holds the outcome of a request as one of three states: not yet set, success with data, or error.
 */
package com.lorroro.lib.web.core

sealed class Result<out T : Any> {

    object Uninitialized : Result<Nothing>()

    data class Success<out T : Any>(val data: T) : Result<T>()

    /**
     * Error may still carry partial data, which toString leaves out.
     */
    data class Error<out T : Any>(val exception: Exception, val data: T? = null) : Result<T>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            Uninitialized -> "Uninitialized"
        }
    }

}
