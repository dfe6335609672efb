/*
 * Supplies a new empty mutable string list on each call.
 */
package com.lorroro.m.ui.live

import java.util.ArrayList

private class StickersListSupplier : () -> ArrayList<String> {
    override fun invoke(): ArrayList<String> {
        return arrayListOf()
    }

}
