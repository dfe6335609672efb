/*
 * Posts Runnables or lambdas, at once or after a delay in milliseconds, to a Handler on the main
 * Looper, so they run on the main thread.
 */
package com.lorroro.init

import android.os.Handler
import android.os.Looper

/** 切主线程 */
internal object MainThreadPoster {

    private val handler = Handler(Looper.getMainLooper());

    fun post(runnable: Runnable) {
        handler.post(runnable)
    }

    fun postBlock(block: () -> Unit) {
        handler.post(BlockRunnable(block))
    }

    fun postDelayed(runnable: Runnable, delayMillis: Long) {
        handler.postDelayed(runnable, delayMillis)
    }

    fun postBlockDelayed(block: () -> Unit, delayMillis: Long) {
        handler.postDelayed(BlockRunnable(block), delayMillis)
    }
}
