/*
 * Mutable dialog record: strings default to empty, type to 1, params to null, statSign to an empty
 * map.
 */
package com.lorroro.analysis.sql

class DialogLog {
    var uid: String = ""
    var time: String = ""
    var type: Int = 1
    var params: Params? = null
    var statSign: Map<String, Any>? = HashMap()
    var fail_reason: String = ""

}
