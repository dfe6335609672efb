/*
 * Maps a numeric MCC+MNC to its carrier by scanning each constant's code list in declaration
 * order; UNKNOWN, which has no codes, is the fallback.
 */
package com.lorroro.device.helper

/** 运营商，按 MCC+MNC（如 46001）识别 */
enum class NetworkOperator(val opName: String, private vararg val codes: Int) {
    CHINA_MOBILE("中国移动", 46000, 46002, 46004, 46007, 46008),
    CHINA_UNICOM("中国联通", 46001, 46006, 46009),
    CHINA_TELECOM("中国电信", 46003, 46005, 46011),
    CHINA_BROADNET("中国广电", 46015),
    UNKNOWN("未知");

    companion object {
        @JvmStatic
        fun fromMccMnc(mccMnc: Int): NetworkOperator {
            return values().firstOrNull { mccMnc in it.codes } ?: UNKNOWN
        }
    }
}
