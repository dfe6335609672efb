package com.lorroro.piclooker.net

/**
 * The status of a plain HTTP request, with the body and its length when the status is 200.
 */
class HttpResult {
    var statusCode: Int = 0
    var contentLength: Int = 0
    var body: String? = null
}
