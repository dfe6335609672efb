/*
 * Orders messages by ascending msgid using compareValues.
 */
package com.lorroro.m.im.ui.chat

import com.lorroro.m.im.bean.Message

import java.util.Comparator

class MessageIdComparator : Comparator<Message> {
    override fun compare(o1: Message, o2: Message) = compareValues(o1.msgid, o2.msgid)

}
