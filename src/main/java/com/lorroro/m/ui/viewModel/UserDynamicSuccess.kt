/*
 * Forwards each user feed-list result to the view model's feedList state through its shared
 * API-model handling.
 */
package com.lorroro.m.ui.viewModel

import com.entity.Feed
import com.lorroro.lib.web.ApiModel

class UserDynamicSuccess(private val viewModel: UserCenterViewModel)
    : (ApiModel<Feed.FeedList>) -> Unit {
    override fun invoke(it: ApiModel<Feed.FeedList>) {
        viewModel.handleApiModel(it, viewModel.feedList)
    }
}
