/*
 * Handles an exception from the circle home load: logs it, prints its stack trace, then posts it
 * to the view model's errorLiveData through postErrorTo.
 */
package com.lorroro.m.ui.community.circle.viewmodel

import app.callback.CallbackHolder
import com.entity.ApiList
import com.entity.ContentInfo
import com.lorroro.lib.web.ApiModel
import com.utils.LogUtil

class CircleHomeException(
    private val holder: CallbackHolder<ApiModel<ApiList<ContentInfo>>>,
    private val viewModel: CircleFragmentViewModel
) : (Exception) -> Unit {


    override fun invoke(exception: Exception) {
        LogUtil.d(holder, "张三", "得到的是异常")
        exception.printStackTrace()
        viewModel.postErrorTo(exception, viewModel.errorLiveData)
    }
}
