/*
 * Supplies a new CompositeDisposable on every invoke, so it can serve as a Function0 factory.
 */
package com.lorroro.m.im.ui.chat

import io.reactivex.disposables.CompositeDisposable

import kotlin.jvm.functions.Function0

internal object BaseChatFragmentCompositeDisposable : Function0<CompositeDisposable> {
    operator override fun invoke(): CompositeDisposable {
        return CompositeDisposable()
    }
}
