/*
 * Waits three seconds, then calls showBottomGuideDelayed with showGuide on the main thread; waits
 * three more seconds, then calls showBottomGuideHidden with ivCommentGuideVisible.
 */
package com.lorroro.m.ui.photo.note.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun runBottomGuideSequence(
    showGuide: (Int) -> Unit,
    ivCommentGuideVisible: (Int) -> Unit,
) {
    delay(3000)
    withContext(Dispatchers.Main) {
        showBottomGuideDelayed(showGuide)
    }
    delay(3000)
    withContext(Dispatchers.Main) {
        showBottomGuideHidden(ivCommentGuideVisible)
    }
}
