/*
 * Runs work on one shared cached thread pool, which makes threads as needed and reuses idle ones;
 * lambdas are wrapped in BlockRunnable first.
 */
package com.lorroro.init

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** 后台线程池 */
internal object BackgroundExecutor {

    private val threadPool: ExecutorService = Executors.newCachedThreadPool()!!

    val executor: Executor
        get() = threadPool

    fun execute(runnable: Runnable) {
        threadPool.execute(runnable)
    }

    fun executeBlock(block: () -> Unit) {
        threadPool.execute(BlockRunnable(block))
    }
}
