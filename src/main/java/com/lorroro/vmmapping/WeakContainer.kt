/*
 * Holds one object's change listeners weakly and notifies them by posting one task per listener to
 * the main looper, so callbacks run on the main thread. A task whose data is null calls nothing.
 */
package com.lorroro.vmmapping

import android.os.Handler
import android.os.Looper

class WeakContainer {

    private val mainHandler = Handler(Looper.getMainLooper())
    val listeners =  WeakObserverSet<OnDataChangeListener>()

    fun notifyListeners(container: Any?) {
        listeners.forEach {

            mainHandler.post(
                ListenerNotifyTask(it, container)
            )
        }
    }

    fun addListener(listener: OnDataChangeListener?) {
        listeners.add(listener)
    }

    fun removeListener(listener: OnDataChangeListener?) {
        listeners.remove(listener)
    }

    class ListenerNotifyTask(
        private val listener: OnDataChangeListener,
        private val data: Any?
    ) : Runnable {

        override fun run() {
            if (data != null) listener.onDataChanged(data)
        }
    }
}
