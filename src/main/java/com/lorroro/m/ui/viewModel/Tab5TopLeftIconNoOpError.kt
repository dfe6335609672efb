/*
 * Drops every exception without action; one shared object serves all callers.
 */
package com.lorroro.m.ui.viewModel

internal object Tab5TopLeftIconNoOpError : (Exception) -> Unit {
    override fun invoke(it: Exception) { }
}
