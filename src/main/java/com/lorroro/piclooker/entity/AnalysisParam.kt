/*
 * A serializable holder for analytics fields: every property is mutable and starts empty or zero,
 * so callers fill in only the fields they need.
 */
package com.lorroro.piclooker.entity

import java.io.Serializable

/**
 * 埋点字段
 */
class AnalysisParam : Serializable{
    var nativeTime: Long = 0
    var serverTime: Long = 0

    var uid: String? = ""
    var vid: String? = ""
    var objId: String? = ""
    var pageName: String? = ""
    var from: String? = ""
    var sessionId: String? = ""
    var source: String? = ""
    /**
     * Unlike the other strings, apiUrl is non-null.
     */
    var apiUrl = ""

    var base: String? = ""
    var fromCid: String? = ""

    var start_time: String? = ""

    var end_time: String? = ""

    var c_id: String? = ""

    var c_name: String? = ""

    var show_id: String? = ""
    var statSign: String? = ""
}
