/*
 * A single process-wide entry point that forwards every call to one private InitManager. Submit
 * tasks and register listeners or observers, then call start once.
 */
package com.lorroro.init

import androidx.lifecycle.LifecycleObserver

/** 启动初始化实现类 */
object InitFacade {

    private val manager: InitManager = InitManager()

    fun registerInitListener(listener: IInitListener): Boolean {
        return manager.registerInitListener(listener)
    }

    fun addLifecycleObserver(observer: LifecycleObserver){
        manager.addLifecycleObserver(observer)
    }

    fun submitTask(task: Task): Wave {
        return manager.addTask(task)
    }

    fun isFinished(): Boolean {
        return manager.isFinished()
    }

    fun start() {
        manager.start()
    }
}
