/*
 * Function object that accepts any Exception and does nothing with it.
 */
package com.lorroro.m.ui.homepage.home.feed

internal object NewFeedFragmentBindViewModel46 : (Exception) -> Unit {
    override fun invoke(it: Exception) {}
}
