/*
 * Derives a key from the app's own signing certificate. The signature's character form is cut to
 * its first and last 20 characters and a fixed suffix is added. The result is hashed to a
 * 32-character lowercase MD5 hex string.
 */
package com.lorroro.lib.utils

import android.content.Context
import android.content.pm.PackageManager

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object SignatureUtils {

    /**
     * 获取签名key
     */
    @JvmStatic
    fun getSignatureKey(context: Context): String {
        var signatureSrc = ""
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            // Only the first signature is used. If the lookup fails, the source stays empty and
            // that empty text is hashed.
            signatureSrc = packageInfo.signatures[0].toCharsString()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // Sources of 20 characters or fewer are hashed without shortening and without the
            // suffix.
            if (signatureSrc.length > 20) {
                val part1 = signatureSrc.substring(0, 20)
                val part2 = signatureSrc.substring(signatureSrc.length - 20, signatureSrc.length)
                signatureSrc = part1 + part2 + "<SIGNATURE_SALT>"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return md5(signatureSrc)
    }

    fun md5(text: String): String {
        try {
            val instance = MessageDigest.getInstance("MD5")
            val digest = instance.digest(text.toByteArray())
            val buffer = StringBuffer()
            for (b in digest) {
                // Masking with 0xFF makes the byte unsigned. One-digit results get a leading 0, so
                // byte 0x0A becomes "0a".
                val hex = Integer.toHexString((b.toInt() and 0xFF))
                if (hex.length < 2) {
                    buffer.append(0)
                }
                buffer.append(hex)
            }
            return buffer.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        // An empty string comes back only when the MD5 algorithm is unavailable.
        return ""
    }
}
