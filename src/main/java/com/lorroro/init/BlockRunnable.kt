/*
 * Adapts a Kotlin lambda to Runnable for executors and handlers.
 */
package com.lorroro.init

internal class BlockRunnable(private val block: () -> Unit): Runnable {
    override fun run() {
        block.invoke()
    }
}
