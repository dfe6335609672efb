/*
 * Declares the text parts shared by recorded requests and responses.
 */
package com.lorroro.networkrequestreport.report.entity

interface CommonPart : Headers {
    fun url(): String

    fun body(): String

    fun contentType(): String

    fun bodyText(): String

    fun method(): String
}
