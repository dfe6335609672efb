/*
 * Takes the url from its first "/" onward and returns true only when the character at index 6 of
 * that part is "f" and the whole url contains no "Pic". For example, "host/abcdefg" gives
 * "/abcdefg", whose index 6 is "f", so the result is true. Parts shorter than 7 characters return
 * false.
 */
package com.lorroro.piclooker.utils

import android.text.TextUtils

class FullSizeUrlChecker {

    fun isFullSizeUrl(urlStr:String):Boolean{
        var result = false
            if (!urlStr.contains("/")) return result
            val picUrl: String = urlStr.substring(urlStr.indexOf("/"), urlStr.length)

            if (picUrl.length < 7) {
                return result
            }
            if (urlStr.contains("Pic")) {
                return result
            }

            var identificationString = picUrl.substring(6, 7)
            if (TextUtils.equals(identificationString, "f")) {
                result = true
            }
            return result
        }
}
