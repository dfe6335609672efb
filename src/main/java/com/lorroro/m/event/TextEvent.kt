/*
 * A bus event that carries a title and content. Both are non-null and start empty.
 */
package com.lorroro.m.event

import com.lorroro.base.eventbus.Event

class TextEvent : Event() {
    var title : String = ""
    var content: String = ""
}
