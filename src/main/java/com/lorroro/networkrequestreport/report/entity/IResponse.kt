/*
 * Adds status code, content length and message to the shared parts.
 */
package com.lorroro.networkrequestreport.report.entity

interface IResponse : CommonPart {
    fun statusCode(): Int

    fun contentLength(): Long

    fun message(): String
}
