/*
 * A singleton whose init entry point takes a Context and has an empty body.
 */
package com.lorroro.m.exception

import android.content.Context

object ExceptionHelper {
    fun init(context: Context) {
    }
}
