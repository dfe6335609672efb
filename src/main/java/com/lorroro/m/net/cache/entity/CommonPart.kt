/*
 * Common accessors for a message's URL, method, payload, content type, body and headers.
 */
package com.lorroro.m.net.cache.entity

interface CommonPart : Headers {

    fun url(): String

    fun method(): String

    fun payload(): String

    fun contentType(): String

    fun body(): String
}
