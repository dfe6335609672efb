/*
 * Pairs the result with its page number and hands both to handleKotlinPair along with
 * recommendLiveData.
 */
package com.lorroro.m.ui.photo.note.viewModel

import com.entity.FeedRecommendList
import com.lorroro.lib.web.ApiModel

internal fun NoteDetailViewModel.onRecommendLoaded(it: ApiModel<FeedRecommendList?>, page: Int) {
    val pair = it to page
    handleKotlinPair(pair, recommendLiveData)
}
