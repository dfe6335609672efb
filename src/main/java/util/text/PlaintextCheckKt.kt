/*
 * Guesses whether a buffer holds text by decoding at most its first 16 code points.
 */
package util.text

import okio.Buffer
import java.io.EOFException

fun Buffer.isPlaintext(): Boolean {
    try {
        val prefix = Buffer()
        // Copies at most 64 bytes, so the buffer itself is left unread.
        val byteCount = if (size < 64L) size else 64L
        this.copyTo(prefix, 0, byteCount)
        for (i in 0 until 16) {
            if (prefix.exhausted()) {
                break
            }
            val codePoint = prefix.readUtf8CodePoint()
            // Any control character other than whitespace, such as a tab or newline, marks the
            // data as binary.
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        return true
    } catch (e: EOFException) {
        return false // Truncated UTF-8 sequence.
    }
}
