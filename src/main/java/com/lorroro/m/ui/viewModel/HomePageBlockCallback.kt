/*
 * Sets up a CallbackHolder for the home page block list with one handler per outcome. Success
 * fills homePageBlocks only while it is null, and completion always passes the response on. Errors
 * are dropped, and exceptions are printed and reported only when no blocks are stored.
 */
package com.lorroro.m.ui.viewModel

import app.callback.CallbackHolder
import com.entity.NewHomePageBlockEntity
import com.lorroro.lib.web.ApiModel
import java.util.ArrayList

internal class HomePageBlockCallback constructor(private val viewModel: UserCenterViewModel) : (CallbackHolder<ApiModel<ArrayList<NewHomePageBlockEntity>>>) -> Unit {
    override fun invoke(it: CallbackHolder<ApiModel<ArrayList<NewHomePageBlockEntity>>>) {
        it.setOnSuccess(HomePageBlockSuccess(viewModel))
        it.setOnComplete(HomePageBlockComplete(viewModel))
        it.setOnError(HomePageBlockNoOpError)
        it.setOnException(HomePageBlockException(viewModel))
    }
}
