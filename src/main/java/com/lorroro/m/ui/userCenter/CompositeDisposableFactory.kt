/*
 * Supplies a fresh CompositeDisposable on each call, wherever a factory function is expected.
 */
package com.lorroro.m.ui.userCenter

import io.reactivex.disposables.CompositeDisposable

internal object CompositeDisposableFactory : () -> CompositeDisposable {

    override fun invoke() = CompositeDisposable()
}
