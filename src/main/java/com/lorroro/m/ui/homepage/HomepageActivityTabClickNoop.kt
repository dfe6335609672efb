/*
 * No-argument action that does nothing when invoked; it serves as a placeholder callback.
 */
package com.lorroro.m.ui.homepage

object HomepageActivityTabClickNoop : () -> Unit {

    override fun invoke() {
    }
}
