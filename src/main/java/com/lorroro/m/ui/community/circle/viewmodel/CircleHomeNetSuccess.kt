/*
 * Logs the network circle home list and passes it to handleApiData for photoList with no null
 * check, unlike CircleHomeCacheSuccess, so it is applied even when photoList already holds cached
 * data.
 */
package com.lorroro.m.ui.community.circle.viewmodel

import app.callback.CallbackHolder
import com.entity.ApiList
import com.entity.ContentInfo
import com.lorroro.lib.web.ApiModel
import com.utils.LogUtil

class CircleHomeNetSuccess(
    private val holder: CallbackHolder<ApiModel<ApiList<ContentInfo>>>,
    private val viewModel: CircleFragmentViewModel
) : (ApiModel<ApiList<ContentInfo>>) -> Unit {


    override fun invoke(apiModel: ApiModel<ApiList<ContentInfo>>) {
        LogUtil.d(holder, "张三", "得到的net数据:${apiModel.data}")
        viewModel.apply {
            handleApiData(apiModel, photoList)
        }
    }
}
