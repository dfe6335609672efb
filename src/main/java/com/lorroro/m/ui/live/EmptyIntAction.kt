/*
 * A do-nothing int callback for places that ignore the value.
 */
package com.lorroro.m.ui.live

private object EmptyIntAction : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
