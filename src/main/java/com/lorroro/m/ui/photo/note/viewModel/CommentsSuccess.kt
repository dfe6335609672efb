package com.lorroro.m.ui.photo.note.viewModel

import com.entity.ApiList
import com.entity.CommentInfo
import com.lorroro.lib.web.ApiModel

/**
 * Forwards the whole ApiModel on code 1, even with a null list, to commentsLiveData.
 */
internal fun NoteDetailViewModel.onCommentsLoaded(it: ApiModel<ApiList<CommentInfo>?>) {
    postApiResult(it, commentsLiveData)
}
