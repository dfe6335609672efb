/*
 * A mutable bus event. Code and payload start at 0, the three strings start empty, and position
 * and index start at -1 until the sender sets them.
 */
package com.lorroro.m.event

import com.lorroro.base.eventbus.Event

class ActionEvent : Event() {

    var code: Int? = 0
    var payload: Any? = 0
    var tag: String? = ""
    var extra: String? = ""
    var message: String? = ""
    var position: Int = -1
    var index: Int = -1

    companion object {
        internal const val TYPE_ONE = 0x01
        internal const val TYPE_TWO = 0x02
        internal const val TYPE_THREE = 0x03
    }
}
