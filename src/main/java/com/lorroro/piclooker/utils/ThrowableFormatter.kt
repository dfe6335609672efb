/*
 * Turns a throwable's printed stack trace into a string wrapped in CRLF line breaks, and returns a
 * fixed message if printing throws.
 */
package com.lorroro.piclooker.utils

import java.io.PrintWriter
import java.io.StringWriter

object ThrowableFormatter {

    fun getErrorInfo(e: Throwable): String {
        var ex = "bad getErrorInfoFromException"
        try {
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            e.printStackTrace(pw)
            ex = "\r\n" + sw.toString() + "\r\n"
        } catch (e1: Exception) {
            ex = "bad getErrorInfoFromException"
        }
        return ex
    }
}
