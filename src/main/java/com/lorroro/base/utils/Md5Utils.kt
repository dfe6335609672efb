/*
 * MD5-hashes a string's UTF-8 bytes into 32 lowercase hex digits, or returns an empty string if
 * MD5 is unavailable.
 */
package com.lorroro.base.utils

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Md5Utils {

    fun md5(sourceStr: String): String {
        var result = ""

        try {
            val instance = MessageDigest.getInstance("MD5")
            instance.update(sourceStr.toByteArray())
            val digest = instance.digest()
            val buffer = StringBuffer()
            for (b in digest) {
                val i = b.toInt()
                // Maps signed bytes to 0..255; for example, -1 becomes 255, written as ff.
                val tmp = if (i < 0) i + 256 else i

                // Pads values below 16 so every byte yields exactly two characters.
                if (tmp < 16) {
                    buffer.append("0")
                }
                buffer.append(Integer.toHexString(tmp))
            }
            result = buffer.toString()
        } catch (ignored: NoSuchAlgorithmException) {
        }
        return result
    }

}
