/*
 * Waits three seconds, shows a guide on the main thread, then waits three more and passes
 * View.GONE to the second callback.
 */
package com.lorroro.m.ui.photo.note.viewModel

import com.entity.PhotoListInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun NoteDetailViewModel.showBottomGuide(
    photoInfo: PhotoListInfo?,
    showGuide: (Int) -> Unit,
    ivCommentGuideVisible: (Int) -> Unit
) {
    // When the post has no comments, 0 and 2 pick guide 1 and 1 picks guide 2.
    val randoms = (0..2).random()
    delay(3000L)
    withContext(Dispatchers.Main) {
        showBottomGuideRandom(photoInfo,randoms,showGuide)
    }

    delay(3000L)
    withContext(Dispatchers.Main) {
        showBottomGuideComments(ivCommentGuideVisible)
    }
}
