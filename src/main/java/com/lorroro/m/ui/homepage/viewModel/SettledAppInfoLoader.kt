/*
 * Suspends on getAppInfo, then passes a SettledAppInfoCallback that fills appInfo to the Result's
 * onSuccess.
 */
package com.lorroro.m.ui.homepage.viewModel

import com.entity.AppInfo
import com.lorroro.lib.web.core.onSuccess
import kotlin.jvm.internal.Ref

internal suspend fun HomePageViewModel.loadSettledAppInfo(appInfo: Ref.ObjectRef<AppInfo>) {
  requireRepository().getAppInfo().onSuccess(SettledAppInfoCallback(this,appInfo))
}
