/*
 * Turns OkHttp headers into a plain name-value map and tells whether a body uses an encoding other
 * than identity or gzip.
 */
package com.lorroro.m.net.cache.entity

interface Headers {

    fun headers(): HashMap<String, String>

    fun isEncoded(headers: okhttp3.Headers): Boolean {
        // No Content-Encoding header means not encoded; for example "br" gives true and "GZIP"
        // gives false, since matching ignores case.
        val value = headers["Content-Encoding"] ?: return false
        return !(value.equals("identity", ignoreCase = true) || value.equals("gzip", ignoreCase = true))
    }


    fun filteredHeaders(headers: okhttp3.Headers): HashMap<String, String> {
        val result = HashMap<String, String>()
        for (i in 0 until headers.size()) {
            //排除headers中这两个字段
            val header = headers.name(i)
            if ("Content-Type".equals(header, ignoreCase = true) || "Content-Length".equals(header, ignoreCase = true)) {
                continue
            }
            // Names listed by the redaction set (empty) keep their entry but get a fixed placeholder value.
            val value = if (emptySet<String>().contains(headers.name(i))) "██" else headers.value(i)
            // Repeated names overwrite earlier entries, so two Set-Cookie headers leave only the
            // last value.
            result.put(headers.name(i), value)
        }
        return result
    }
}
