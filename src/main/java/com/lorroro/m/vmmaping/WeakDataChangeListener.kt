/*
 * Notifications reach the wrapped listener only while it is still strongly reachable elsewhere and
 * release has not been called; otherwise onDataChanged does nothing.
 */
package com.lorroro.m.vmmaping

import com.lorroro.vmmapping.OnDataChangeListener
import java.lang.ref.WeakReference

/**
 * 以弱引用持有实际监听器，转发数据变化通知
 */
class WeakDataChangeListener: OnDataChangeListener {

    private var listenerRef: WeakReference<OnDataChangeListener?>? = null

    constructor(listener: OnDataChangeListener?) {
        listenerRef = WeakReference<OnDataChangeListener?>(listener)
    }

    override fun onDataChanged(t: Any) {
        listenerRef?.get()?.onDataChanged(t)
    }

    fun release() {
        listenerRef = null
    }
}
