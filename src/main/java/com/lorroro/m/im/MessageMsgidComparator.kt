/*
 * Orders messages by msgid, smallest first.
 */
package com.lorroro.m.im

import com.lorroro.m.im.bean.Message

import java.util.Comparator

class MessageMsgidComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Both arguments must be Message, or the casts throw.
        return compareValues((o1 as Message).msgid, (o2 as Message).msgid)
    }
}
