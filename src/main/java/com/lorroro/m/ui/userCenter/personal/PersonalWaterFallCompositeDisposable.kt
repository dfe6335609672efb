/*
 * Each invocation returns a new, empty CompositeDisposable, so separate callers never share one.
 */
package com.lorroro.m.ui.userCenter.personal

import io.reactivex.disposables.CompositeDisposable

import kotlin.jvm.functions.Function0

internal object PersonalWaterFallCompositeDisposable: Function0<CompositeDisposable> {
    override fun invoke(): CompositeDisposable {
        return CompositeDisposable()
    }
}
