/*
 * Contract for one event channel backed by a SharedFlow: producers call post or postDelayed, and
 * consumers subscribe through the observe variants, each tied to a LifecycleOwner. remove takes a
 * string key.
 */
package com.lorroro.base.eventbus

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharedFlow

/**
 * One event channel of HHZEventBus: post values and observe them for a lifecycle owner's life.
 */
interface Observable<T> {
    val flow: SharedFlow<T>

    fun post(value: T)

    fun postDelayed(lifecycleOwner: LifecycleOwner, value: T, delayTime: Long)

    /**
     * Defaults to the main dispatcher, so observer callbacks run on the UI thread unless another
     * dispatcher is passed.
     */
    fun observe(lifecycleOwner: LifecycleOwner, dispatcher: CoroutineDispatcher = Dispatchers.Main, observerFunction: (T) -> Unit)

    fun observeSticky(lifecycleOwner: LifecycleOwner, once: Boolean = false, observerFunction: (T) -> Unit)

    /**
     * Combines a choice of dispatcher with the once flag; both have defaults, so only the owner
     * and callback are required.
     */
    fun observeOn(lifecycleOwner: LifecycleOwner, dispatcher: CoroutineDispatcher = Dispatchers.Main, once: Boolean = false, observerFunction: (T) -> Unit)

    fun observeForever(lifecycleOwner: LifecycleOwner, observerFunction: (T) -> Unit)

    fun remove(key: String)
}
