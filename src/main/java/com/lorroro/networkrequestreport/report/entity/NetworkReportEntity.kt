package com.lorroro.networkrequestreport.report.entity

/**
 * One request of the debug panel with its response.
 */
class NetworkReportEntity(private val request: IRequest, private val response: IResponse) {
    fun request(): IRequest = request

    fun response(): IResponse = response
}
