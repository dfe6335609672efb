/*
 * Function object that returns a new, empty CompositeDisposable each time it is invoked.
 */
package com.lorroro.m.im

import io.reactivex.disposables.CompositeDisposable

internal object SubjectSupplier : () -> CompositeDisposable {
    override fun invoke(): CompositeDisposable = CompositeDisposable()
}
