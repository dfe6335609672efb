/*
 * Registers one weak-wrapped listener with ModelCenter for one or more targets and passes every
 * change to a settable callback; bind replaces the targets, add extends them, and clear
 * unregisters them all.
 */
package com.lorroro.m.vmmaping

import com.lorroro.vmmapping.ModelCenter
import com.lorroro.vmmapping.OnDataChangeListener

class DataChangeBinder {

    private var listener: WeakDataChangeListener? = null
    private val targets: MutableList<Any> = mutableListOf()

    /**
     * The binder holds this strongly, so the weak wrapper keeps forwarding while the binder lives;
     * callback is read on each event.
     */
    private val forwardingListener = object : OnDataChangeListener {
        override fun onDataChanged(t: Any) {
            callback?.invoke(t)
        }
    }

    private var callback: ((Any) -> Unit)? = null

    fun setCallback(callback: (Any) -> Unit) {
        this.callback = callback
    }

    fun bind(t: Any?) {
        clear()
        if (t == null) {
            return
        }
        listener = WeakDataChangeListener(forwardingListener)
        targets.add(t)
        ModelCenter.addListener(t, listener)
    }

    fun add(t: Any?) {
        if (t == null) {
            return
        }
        targets.add(t)
        ModelCenter.addListener(t, listener)
    }

    fun clear() {
        // 未绑定监听器时无需解除
        listener?.release() ?: return
        targets.forEach {
            ModelCenter.removeListener(it, listener)
        }
        // The next bind builds a new wrapper.
        listener = null
        targets.clear()
    }

}
