/*
 * Asks the callback to show guide 3, ignoring any exception thrown.
 */
package com.lorroro.m.ui.photo.note.viewModel

internal fun showBottomGuideDelayed(showGuide: (Int) -> Unit) {
    try {
        showGuide(3)
    } catch (e: Exception) {
    }
}
