/*
 * Sets up a CallbackHolder for the circle home list by registering four handlers: cache success,
 * network completion, empty-cache error and exception. The cache and network handlers both target
 * photoList, and the cache handler skips its data when photoList is already set, so it cannot
 * overwrite an earlier result.
 */
package com.lorroro.m.ui.community.circle.viewmodel

import app.callback.CallbackHolder
import com.entity.ApiList
import com.entity.ContentInfo
import com.lorroro.lib.web.ApiModel

class CircleHomeDataBlock(private val viewModel: CircleFragmentViewModel) :
    (CallbackHolder<ApiModel<ApiList<ContentInfo>>>) -> Unit {
    override fun invoke(callbackHolder: CallbackHolder<ApiModel<ApiList<ContentInfo>>>) {
        // 缓存返回
        callbackHolder.setOnSuccess(CircleHomeCacheSuccess(callbackHolder, viewModel))
        // 网络返回
        callbackHolder.setOnComplete(CircleHomeNetSuccess(callbackHolder, viewModel))
        // 缓存没有数据
        callbackHolder.setOnError(CircleHomeEmptyFailure(callbackHolder))
        // 异常
        callbackHolder.setOnException(CircleHomeException(callbackHolder, viewModel))
    }

}
