/*
 * Converts an AreaInfo into a DefaultAreaDataType that carries its name and its lid as code. It
 * also picks between two optional strings, where the second argument wins whenever it is
 * non-empty.
 */
package com.lorroro.mobile.utils

import com.entity.AreaInfo
import com.lorroro.base.utils.location.typedata.DefaultAreaDataType

object AreaUtils {

    fun toLocationInfo(areaInfo: AreaInfo): DefaultAreaDataType {
        val addressInfo = DefaultAreaDataType()
        addressInfo.name = areaInfo.name
        addressInfo.code = areaInfo.lid
        return addressInfo
    }

    /**
     * The fallback wins over text, so pickText("a", "b") gives "b". When both are null or empty
     * the result is an empty string, never null. pickValue below follows the same rule.
     */
    fun pickText(text: String?, fallback: String?): String {
        return if (!fallback.isNullOrEmpty()) {
            fallback
        } else if (text.isNullOrEmpty()) {
            ""
        } else {
            text
        }
    }

    fun pickValue(text: String?, fallback: String?): String {
        return if (!fallback.isNullOrEmpty()) {
            fallback
        } else if (text.isNullOrEmpty()) {
            ""
        } else {
            text
        }
    }
}
