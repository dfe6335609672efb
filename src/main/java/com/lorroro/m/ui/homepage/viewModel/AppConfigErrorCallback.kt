/*
 * On a failed app-config request, logs it and still posts a placeholder to indexData.
 */
package com.lorroro.m.ui.homepage.viewModel

import com.lorroro.base.utils.LogUtils

internal class AppConfigErrorCallback(private val model: HomePageViewModel): (Exception) -> Unit {
  override fun invoke(it: Exception) {
    LogUtils.verbose("homedev","初始化接口失败")
    model.indexData.postValue(Any())
  }
}
