/*
 * A unit of startup work; execute runs onPrepare, perform and onFinish in that order on the
 * calling thread.
 */
package com.lorroro.init

/** 任务 */
abstract class Task(taskName: String = "task", onBackground: Boolean = true) {

    val name: String = taskName
    val isBackground: Boolean = onBackground

    /** 执行任务 */
    abstract fun perform()
    open fun onPrepare() {}
    open fun onFinish() {}

    fun execute() {
        onPrepare()
        perform()
        onFinish()
    }
}
