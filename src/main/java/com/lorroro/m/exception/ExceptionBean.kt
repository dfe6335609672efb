/*
 * Gson serializes this record as the body of each trace file. Its toString prints every field,
 * including the stack list.
 */
package com.lorroro.m.exception

class ExceptionBean(val baseInfo: String, val exception: String, val date: String, val stack: java.util.ArrayList<String>, val x5msg: String) {
    override fun toString(): String {
        return "ExceptionBean(baseInfo='$baseInfo', exception='$exception', date='$date', stack=$stack,x5msg='$x5msg')"
    }
}
