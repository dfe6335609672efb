/*
 * Runs dispatchApiModel on an app-info response, then writes its data into the caller-supplied
 * ObjectRef, which serves as an out parameter.
 */
package com.lorroro.m.ui.homepage.viewModel

import com.entity.AppInfo
import com.lorroro.lib.web.ApiModel
import kotlin.jvm.internal.Ref

internal class SettledAppInfoCallback(private val model: HomePageViewModel, private val appInfo: Ref.ObjectRef<AppInfo>): (ApiModel<AppInfo>) -> Unit {
  override fun invoke(it: ApiModel<AppInfo>) {
    model.dispatchApiModel(it)
    appInfo.element = it.data
  }
}
