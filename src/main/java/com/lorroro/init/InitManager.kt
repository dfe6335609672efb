/*
 * Queues background tasks and tracks when they finish. Each background task gets its own Wave, and
 * foreground tasks run at once. start hands the waves to InitProcessor on a background thread and
 * observes its LiveData state. On FINISH, destroy notifies listeners and moves the lifecycle to
 * DESTROYED, after which start returns early.
 */
package com.lorroro.init

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

/** 管理器，管理所有事件操作 */
internal class InitManager : LifecycleOwner {
    /**
     * Begins at CREATED; moving to STARTED in start makes the state observer active.
     */
    private val lifecycleRegistry = LifecycleRegistry(this).apply { markState(Lifecycle.State.CREATED) }
    private val waves = arrayListOf<Wave>()
    val viewModelStore = ViewModelStore()
    private val listeners = arrayListOf<IInitListener>()

    private lateinit var processor: InitProcessor

    init {
        processor = ViewModelProvider(ViewModelStore(), ViewModelProvider.NewInstanceFactory()).get(InitProcessor::class.java)
    }

    private fun destroy() {
        // Runs on the main thread through the observer, or on the caller of start when there were
        // no waves.
        listeners.forEach { it.onInitialized() }
        listeners.clear()
        lifecycleRegistry.markState(Lifecycle.State.DESTROYED)
        viewModelStore.clear()
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    fun addLifecycleObserver(observer: LifecycleObserver){
        lifecycleRegistry.addObserver(observer)
    }

    /**
     * A foreground task runs here on the caller's thread, and its returned Wave is never queued.
     */
    fun addTask(task: Task): Wave {
        return Wave().apply {
            // 判断是否为耗时任务
            if (task.isBackground) {
                addTask(task)
                waves.add(this)
            } else {
                task.execute()
            }
        }
    }

    fun isFinished(): Boolean {
        synchronized(processor.state) {
            return processor.state.value == InitStateEnum.FINISH
        }
    }

    fun registerInitListener(listener: IInitListener): Boolean {
        // A listener that arrives after FINISH is posted to the main thread instead of being
        // stored, and false is returned.
        synchronized(processor.state) {
            if (processor.state.value == InitStateEnum.FINISH) {
                MainThreadPoster.postBlock { listener.onInitialized() }
                return false
            } else {
                listeners.add(listener)
                return true
            }
        }
    }

    fun start() {
        // once a process: an application made again in the same process (as a test host does) finds it done
        if (lifecycleRegistry.currentState == Lifecycle.State.DESTROYED) return
        lifecycleRegistry.markState(Lifecycle.State.STARTED)
        if (waves.size == 0) {
            // The value is set directly rather than posted, so start must then be running on the
            // main thread.
            processor.state.value = InitStateEnum.FINISH
            destroy()
            return
        }
        processor.state.observe(this, Observer {
            if (InitStateEnum.FINISH == it) {
                destroy()
            }
        })
        BackgroundExecutor.executeBlock {
            processor.dispatchWaves(waves)
        }
    }
}
