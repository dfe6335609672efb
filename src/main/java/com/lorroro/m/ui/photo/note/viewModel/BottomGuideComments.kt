/*
 * Passes View.GONE to the callback and ignores any exception it throws.
 */
package com.lorroro.m.ui.photo.note.viewModel

import android.view.View

internal fun showBottomGuideComments(ivCommentGuideVisible: (Int) -> Unit) {
    try {
        ivCommentGuideVisible(View.GONE)
    } catch (e: Exception) {
    }
}
