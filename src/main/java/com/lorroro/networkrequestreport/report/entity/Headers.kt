/*
 * Turns OkHttp headers into a plain name-to-value map and detects bodies with an unhandled content
 * encoding. Both are default methods, so implementers inherit them and only supply headers().
 */
package com.lorroro.networkrequestreport.report.entity

interface Headers {
    fun headers(): HashMap<String, String>

    /**
     * True only when Content-Encoding is present and is neither identity nor gzip, ignoring case:
     * "br" gives true, "GZIP" gives false, and a missing header gives false.
     */
    fun isEncoded(headers: okhttp3.Headers): Boolean {
        val contentEncoding = headers["Content-Encoding"]
        return contentEncoding != null && (!contentEncoding.equals("identity", ignoreCase = true)
                && !contentEncoding.equals("gzip", ignoreCase = true))
    }

    /**
     * With duplicate header names, the later value overwrites the earlier one in the map.
     */
    fun filteredHeaders(headers: okhttp3.Headers): HashMap<String, String> {
        val result = HashMap<String, String>()
        val size = headers.size()
        var i = 0
        if (size > 0) {
            do {
                val j = i
                // Advancing i before reading the header keeps the loop moving when continue jumps
                // straight to the while check.
                i++
                val name = headers.name(j)
                // Content-Type and Content-Length are skipped; redacted names get a placeholder value
                val value = if ("Content-Type".equals(name, ignoreCase = true) ||
                    "Content-Length".equals(name, ignoreCase = true)
                ) {
                    continue
                } else if (emptySet<String>().contains(headers.name(j))) {
                    "██"
                } else headers.value(j)
                result[headers.name(j)] = value
            } while (i < size)
        }
        return result
    }
}
