/*
 * No-argument action whose body is empty, for places that require a callback.
 */
package com.lorroro.m.ui.homepage

object HomepageActivityDoubleClickNoop : () -> Unit {

    override fun invoke() {
    }
}
