package com.lorroro.piclooker.net

/**
 * HTTP method of an analysis request.
 */
enum class RequestType {
    GET, POST
}
