/*
 * Passes View.GONE to the given visibility callback and swallows any exception.
 */
package com.lorroro.m.ui.photo.note.viewModel

import android.view.View

internal fun showBottomGuideHidden(ivCommentGuideVisible: (Int) -> Unit) {
    try {
        ivCommentGuideVisible(View.GONE)
    } catch (e: Exception) {
    }
}
