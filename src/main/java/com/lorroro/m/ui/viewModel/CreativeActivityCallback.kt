/*
 * Sets up a CallbackHolder for the creator banner response with one handler per outcome. Success
 * fills creatorBanner only while it is null, and completion always passes the response on. Errors
 * are ignored, and exceptions are reported only while no banner is stored.
 */
package com.lorroro.m.ui.viewModel

import app.callback.CallbackHolder
import com.entity.CreatorBannerEntity
import com.lorroro.lib.web.ApiModel

internal class CreativeActivityCallback constructor(private val viewModel: UserCenterViewModel) : (CallbackHolder<ApiModel<CreatorBannerEntity>>) -> Unit {
    override fun invoke(it: CallbackHolder<ApiModel<CreatorBannerEntity>>) {
        it.setOnSuccess(CreativeActivitySuccess(viewModel))
        it.setOnComplete(CreativeActivityComplete(viewModel))
        it.setOnError(CreativeActivityNoOpError)
        it.setOnException(CreativeActivityException(viewModel))
    }
}
