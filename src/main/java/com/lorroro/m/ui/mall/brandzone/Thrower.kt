/*
 * A function object from Int that throws NotImplementedError on every invocation.
 */
package com.lorroro.m.ui.mall.brandzone

class Thrower : Function1<Int, Nothing> {
    override fun invoke(p1: Int): Nothing {
        throw NotImplementedError()
    }
}
