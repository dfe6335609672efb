package com.lorroro.m.ui.userCenter

import i.a.b0.a

internal object CompositeDisposableFactory : () -> a {

    /**
     * Each call returns a new instance, so callers never share one.
     */
    override fun invoke() = a()
}
