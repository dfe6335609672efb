/*
 * Handles the empty-cache error by logging through the holder only; the exception is ignored and
 * the view model is left unchanged.
 */
package com.lorroro.m.ui.community.circle.viewmodel

import app.callback.CallbackHolder
import com.entity.ApiList
import com.entity.ContentInfo
import com.lorroro.lib.web.ApiModel
import com.utils.LogUtil

class CircleHomeEmptyFailure(private val holder: CallbackHolder<ApiModel<ApiList<ContentInfo>>>) :
    (Exception) -> Unit {


    override fun invoke(exception: Exception) {
        LogUtil.d(holder, "张三", "得到的数据库是空数据")
    }
}
