/*
 * Adds the request target and protocol to the shared parts.
 */
package com.lorroro.networkrequestreport.report.entity

interface IRequest:CommonPart {
    fun requestTarget(): String

    fun protocol(): String
}
