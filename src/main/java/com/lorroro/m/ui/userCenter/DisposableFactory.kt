/*
 * Returns a new, empty CompositeDisposable on every call, never a shared one.
 */
package com.lorroro.m.ui.userCenter

import io.reactivex.disposables.CompositeDisposable

internal object DisposableFactory: ()-> CompositeDisposable{
    override fun invoke(): CompositeDisposable {
        return CompositeDisposable()
    }
}
