/*
 * Observer that receives Throwable values and discards them; callers share one INSTANCE.
 */
package com.lorroro.m.ui.brand.fragment

import androidx.lifecycle.Observer

internal class NoOpErrorObserver<T> : Observer<Throwable> {
    override fun onChanged(e: Throwable) {
    }

    companion object {
        val INSTANCE = NoOpErrorObserver<Any>()
    }
}
