/*
 * Keeps one SharedFlow-backed FlowObservable per string key, in two maps chosen by singleEvent,
 * and hands them out through obtainObservable. Posting emits into the shared flow, and observing
 * launches a collector in the caller's lifecycleScope, so collection ends with that owner. A map
 * entry is dropped when an observing owner is destroyed with no collectors left, after a
 * once-delivery with at most one collector, or through remove. After that, a later obtain builds a
 * fresh flow.
 */
package com.lorroro.base.eventbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * 事件总线核心,存储事件Map,发送事件
 */
class EventBusCore {
    private val observables = mutableMapOf<Any, Observable<*>>()
    private val singleObservables = mutableMapOf<Any, Observable<*>>()

    /**
     * Locks on the EventBusCore instance, the same monitor the once branch in observeOn takes, so
     * lookup-or-create and once-removal don't interleave.
     */
    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun <T> obtainObservable(keyOrClassPath: String, singleEvent: Boolean): FlowObservable<T> {
        val observableMap = if (singleEvent) singleObservables else observables
        if (keyOrClassPath.isNotEmpty() && !observableMap.containsKey(keyOrClassPath)) {
            observableMap[keyOrClassPath] = FlowObservable<T>(keyOrClassPath, singleEvent)
        }
        // The cast is unchecked: a key reused with another T returns the existing flow, typed as
        // the new T.
        return observableMap[keyOrClassPath] as FlowObservable<T>
    }


    inner class FlowObservable<T>(private val key: String, private val singleEvent: Boolean) : Observable<T> {
        /**
         * With singleEvent, replay 1 hands the latest value to collectors that start later; the
         * unbounded extra buffer with DROP_OLDEST lets tryEmit in post always succeed without
         * suspending.
         */
        private val mutableFlow = MutableSharedFlow<T>(
            replay = if (singleEvent) 1 else 0,
            extraBufferCapacity = Int.MAX_VALUE,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
        override val flow: SharedFlow<T> = mutableFlow.asSharedFlow()

        override fun postDelayed(lifecycleOwner: LifecycleOwner, value: T, delayTime: Long) {
            // The delay runs in the owner's lifecycleScope, so if the owner is destroyed first,
            // the post never happens.
            lifecycleOwner.lifecycleScope.launch {
                delay(delayTime)
                post(value)
            }
        }

        override fun observe(lifecycleOwner: LifecycleOwner, dispatcher: CoroutineDispatcher, observerFunction: (T) -> Unit) {
            observeOn(lifecycleOwner, dispatcher, false, observerFunction)
        }

        override fun observeSticky(lifecycleOwner: LifecycleOwner, once: Boolean, observerFunction: (T) -> Unit) {
            observeOn(lifecycleOwner, Dispatchers.Main, once, observerFunction)
        }

        override fun post(value: T) {
            mutableFlow.tryEmit(value)
        }

        override fun observeOn(lifecycleOwner: LifecycleOwner, dispatcher: CoroutineDispatcher, once: Boolean, observerFunction: (T) -> Unit) {
            // On ON_DESTROY the entry is dropped only when subscriptionCount is 0, so the flow is
            // kept while other collectors are live.
            lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY && mutableFlow.subscriptionCount.value <= 0) {
                    val observableMap = if (singleEvent) singleObservables else observables
                    observableMap.remove(key)
                }
            })

            lifecycleOwner.lifecycleScope.launch(dispatcher) {
                mutableFlow.collect {
                    try {
                        observerFunction(it)
                        if (once) {
                            synchronized(this@EventBusCore) {
                                // For example, with one collector the count is 1 and the entry is
                                // removed; with two the count is 2 and it is kept. Either way,
                                // this collect loop keeps running.
                                if (mutableFlow.subscriptionCount.value <= 1) {
                                    val observableMap = if (singleEvent) singleObservables else observables
                                    observableMap.remove(key)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        override fun observeForever(lifecycleOwner: LifecycleOwner, observerFunction: (T) -> Unit) {
            observeOn(lifecycleOwner, Dispatchers.Main, false, observerFunction)
        }

        /**
         * The parameter shadows this observable's own key, so any key can be removed from the map
         * that matches this observable's singleEvent.
         */
        override fun remove(key: String) {
            if (key.isNotEmpty()) {
                val observableMap = if (singleEvent) singleObservables else observables
                observableMap.remove(key)
            }
        }
    }
}
