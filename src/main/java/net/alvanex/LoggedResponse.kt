/*
 * Wraps an OkHttp Response as an IResponse for logging, giving its status, method, URL, headers
 * and body along with a supplied timestamp. Body text is read from a copy of the buffered source,
 * so the body stays readable for its consumer.
 */
package net.alvanex

import com.lorroro.m.net.cache.entity.IResponse
import okhttp3.Response
import okio.Buffer
import okio.GzipSource
import util.text.isPlaintext
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets.UTF_8

class LoggedResponse(
        private val response: Response,
        private val timestamp: Long
): IResponse {

    /**
     * The !! throws at construction when the response has no body.
     */
    private val responseBody = response.body()!!

    override fun statusCode(): Int {
        return response.code()
    }

    override fun timestamp(): Long = timestamp

    override fun headers(): HashMap<String, String> = filteredHeaders(response.headers())

    /**
     * An empty reason phrase gives an empty string; otherwise it is prefixed with a space.
     */
    override fun message(): String {
        return if (response.message().isEmpty()) "" else " " + response.message()
    }

    override fun method(): String {
        return response.request().method()
    }

    override fun url(): String = response.request().url().toString()

    override fun body(): String {
        val headers = response.headers()
        // Bodies for which isEncoded holds are never read and yield the fixed note at the end.
        if (!isEncoded(headers)) {
            val source = responseBody.source()
            source.request(Long.MAX_VALUE) // Buffer the entire body.
            var buffer = source.buffer()

            var gzippedLength: Long? = null
            // For gzip, the compressed size is kept and a clone is unzipped into a fresh buffer,
            // leaving the source's bytes untouched.
            if ("gzip".equals(response.headers().get("Content-Encoding"), ignoreCase = true)) {
                gzippedLength = buffer.size
                GzipSource(buffer.clone()).use { gzippedResponseBody ->
                    buffer = Buffer()
                    buffer.writeAll(gzippedResponseBody)
                }
            }

            val charset: Charset = responseBody.contentType()?.charset(UTF_8) ?: UTF_8

            if (!buffer.isPlaintext()) {
                return ("<-- END HTTP (binary "
                        + buffer.size.toString() + "-byte body omitted)")
            }

            // An unknown length (-1) still reads the text; only a declared zero gives a size
            // summary, such as "<-- END HTTP (0-byte body)".
            return if (responseBody.contentLength() != 0L) {
                buffer.clone().readString(charset)
            } else {
                if (gzippedLength != null) {
                    StringBuilder().append("<-- END HTTP (").append(buffer.size.toString())
                            .append("-byte, ").append(gzippedLength).append("-gzipped-byte body)")
                            .toString()
                } else {
                    StringBuilder().append("<-- END HTTP (").append(buffer.size.toString())
                            .append("-byte body)").toString()
                }
            }
        }

        return "<-- END HTTP (encoded body omitted)"

    }

    /**
     * Gives the declared length as text, "-1" when it is unknown.
     */
    override fun payload(): String = responseBody.contentLength().toString()

    /**
     * A missing content type gives the string "null".
     */
    override fun contentType(): String = responseBody.contentType().toString()
}
