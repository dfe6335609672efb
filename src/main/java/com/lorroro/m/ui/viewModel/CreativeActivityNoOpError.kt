/*
 * Discards every exception it gets; as an object, one instance serves all callers.
 */
package com.lorroro.m.ui.viewModel

internal object CreativeActivityNoOpError : (Exception) -> Unit {
    override fun invoke(it: Exception) {
    }
}
