/*
 * On a successful app-config request, stores its data in AppConfigCache before posting a
 * placeholder to indexData, so observers find the cached config.
 */
package com.lorroro.m.ui.homepage.viewModel

import com.entity.AppConfig
import com.lorroro.base.utils.LogUtils
import com.lorroro.lib.web.ApiModel
import com.lorroro.app.cache.AppConfigCache

internal class AppConfigSuccessCallback(private val model: HomePageViewModel): (ApiModel<AppConfig>) -> Unit {
  override fun invoke(it: ApiModel<AppConfig>) {
    LogUtils.verbose("homedev","初始化接口成功")
    AppConfigCache.getInstance().appConfig = it.data
    model.indexData.postValue(Any())
  }
}
