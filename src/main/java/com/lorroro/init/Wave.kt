/*
 * Runs its tasks one after another, each on the main thread or the background pool according to
 * isBackground. It waits for each task before starting the next, then counts down the latch shared
 * by InitProcessor.
 */
package com.lorroro.init

import android.os.Looper
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class Wave : Runnable {
    private val tasks = mutableListOf<Task>()
    /**
     * Must be set through setDoneSignal before run, or run throws because the lateinit property is
     * unset.
     */
    private lateinit var waveDoneSignal: CountDownLatch

    init {
        //主动关联当前线程的Looper
        if (Looper.myLooper() == null) {
            Looper.prepare()
        }
    }

    fun addTask(task: Task): Wave {
        tasks.add(task)
        return this
    }

    fun setDoneSignal(doneSignal: CountDownLatch) {
        this.waveDoneSignal = doneSignal
    }

    override fun run() {
        if (tasks.isEmpty()) {
            waveDoneSignal.countDown()
            return
        }
        for (task in tasks) {
            //单任务使用CountDownLatch
            val taskSignal = CountDownLatch(1)
            if (!task.isBackground) {
                MainThreadPoster.postBlock {
                    task.execute()
                    taskSignal.countDown()
                }
            } else {
                BackgroundExecutor.executeBlock {
                    task.execute()
                    taskSignal.countDown()
                }
            }
            // After 60 seconds the next task starts even if this one has not finished.
            taskSignal.await(60, TimeUnit.SECONDS)
        }
        waveDoneSignal.countDown()
    }
}
