/*
 * Takes an exception and returns at once; nothing is logged or rethrown.
 */
package com.lorroro.m.ui.homepage.me.tab4

// Errors are ignored.
internal object UserManagerFragmentBindErrorHandler4 : (Exception) -> Unit {
    override fun invoke(it: Exception) {
    }
}
