package com.lorroro.m.ui.brand

import androidx.lifecycle.Observer

// Errors from the brand detail request are ignored.
internal object IgnoreErrorObserver: Observer<Throwable> {
    /**
     * Does nothing, so a failed request leaves the page unchanged.
     */
    override fun onChanged(t: Throwable) {
    }
}
