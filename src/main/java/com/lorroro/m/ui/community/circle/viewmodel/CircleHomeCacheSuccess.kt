/*
 * Logs a cached circle home list and feeds it into photoList through handleApiData.
 */
package com.lorroro.m.ui.community.circle.viewmodel

import app.callback.CallbackHolder
import com.entity.ApiList
import com.entity.ContentInfo
import com.lorroro.lib.web.ApiModel
import com.utils.LogUtil

class CircleHomeCacheSuccess(
    private val holder: CallbackHolder<ApiModel<ApiList<ContentInfo>>>,
    private val viewModel: CircleFragmentViewModel
) : (ApiModel<ApiList<ContentInfo>>) -> Unit {

    override fun invoke(apiModel: ApiModel<ApiList<ContentInfo>>) {
        LogUtil.d(holder, "张三", "得到的缓存:${apiModel.data}")
        // The cached list is applied only while photoList is null, so a list that is already set
        // is not replaced by the cached one.
        if (viewModel.photoList.value == null) {
            viewModel.apply {
                handleApiData(apiModel, photoList)
            }
        }
    }
}
