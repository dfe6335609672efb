/*
 * On the ON_DESTROY event of the owner it observes, removes the listener from the target through
 * ModelCenter and detaches itself from that lifecycle; it ignores every other event.
 */
package com.lorroro.vmmapping

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class ObserverWrapper(private var target: Any?, private var listener: OnDataChangeListener?) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                ModelCenter.removeListener(target, listener)
                source.lifecycle.removeObserver(this)
            }
            else -> return
        }
    }
}
