/*
 * Observer of strings that ignores every change, offered as one shared instance.
 */
package com.lorroro.m.dialog

import androidx.lifecycle.Observer

class EmptyObserver : Observer<String> {
    companion object {
        @JvmField
        val instance = EmptyObserver()
    }
    override fun onChanged(t : String) {
    }
}
