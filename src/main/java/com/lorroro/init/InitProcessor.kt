/*
 * A ViewModel that holds the shared LiveData state. dispatchWaves runs each wave on the background
 * pool and blocks its own thread until all of them count down the shared latch. It posts RUNNING
 * before the waves and FINISH after.
 */
package com.lorroro.init

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** 用于监控状态 */
internal class InitProcessor : ViewModel() {
    val state = MutableLiveData<InitStateEnum>()

    fun dispatchWaves(waves: ArrayList<Wave>) {
        if (waves.size == 0) {
            synchronized(state) {
                state.postValue(InitStateEnum.FINISH)
            }
            return
        }
        synchronized(state) {
            state.postValue(InitStateEnum.RUNNING)
        }
        //针对多任务,使用CountDownLatch
        val doneSignal = CountDownLatch(waves.size)
        waves.forEach {
            it.setDoneSignal(doneSignal)
            BackgroundExecutor.execute(it)
        }
        // Waits at most 60 seconds; FINISH is posted even if some waves are still running.
        doneSignal.await(60, TimeUnit.SECONDS)
        synchronized(state) {
            state.postValue(InitStateEnum.FINISH)
        }
    }
}
