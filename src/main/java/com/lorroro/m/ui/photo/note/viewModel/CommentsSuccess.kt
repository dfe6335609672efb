package com.lorroro.m.ui.photo.note.viewModel

import com.entity.ApiList
import com.entity.CommentInfo
import com.lorroro.lib.web.ApiModel

/**
 * Forwards the whole ApiModel, even with a null list, to commentsLiveData.
 */
internal fun NoteDetailViewModel.onCommentsLoaded(it: ApiModel<ApiList<CommentInfo>?>) {
    dispatchApiModel(it, commentsLiveData)
}
