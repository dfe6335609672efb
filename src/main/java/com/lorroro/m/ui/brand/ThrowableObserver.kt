/*
 * Error observer that ignores every emitted throwable, including null ones.
 */
package com.lorroro.m.ui.brand

import androidx.lifecycle.Observer

internal object ThrowableObserver : Observer<Throwable?> {
    override fun onChanged(throwable: Throwable?) {
    }
}
