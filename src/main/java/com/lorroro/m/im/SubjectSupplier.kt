package com.lorroro.m.im

import i.a.b0.a

/**
 * Every call returns a new instance, never a shared one.
 */
internal object SubjectSupplier : () -> a {
    override fun invoke(): a = a()
}
