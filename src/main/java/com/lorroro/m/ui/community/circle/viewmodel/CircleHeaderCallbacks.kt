/*
 * Registers four handlers for the circle header request on a CallbackHolder, each built around the
 * same view model, so success, completion, error and exception all report back into it.
 */
package com.lorroro.m.ui.community.circle.viewmodel

import app.callback.CallbackHolder
import com.entity.CircleHeadData
import com.lorroro.lib.web.ApiModel

internal class CircleHeaderCallbacks(private val viewModel: CircleFragmentViewModel) : (CallbackHolder<ApiModel<CircleHeadData>>) -> Unit {
    override fun invoke(holder: CallbackHolder<ApiModel<CircleHeadData>>) {
        // Each setter gets a fresh handler object per invoke, so several holders can be wired from
        // one instance.
        holder.setOnSuccess(CircleHeaderSuccess(viewModel))
        holder.setOnComplete(CircleHeaderOnComplete(viewModel))
        holder.setOnError(CircleHeaderOnError(viewModel))
        holder.setOnException(CircleHeaderOnException(viewModel))
    }
}
