package com.lorroro.m.net.cache.entity

/**
 * Cached response: adds status code, message and timestamp to the common parts.
 */
interface IResponse : CommonPart {
    /**
     * @return response status code
     */
    fun statusCode(): Int

    /**
     * @return response's status message
     */
    fun message(): String


    fun timestamp(): Long
}
