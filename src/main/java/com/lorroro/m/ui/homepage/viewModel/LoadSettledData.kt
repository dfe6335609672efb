/*
 * Starts the home page's settled-data loading in one outer coroutine. One child fills the shared
 * appInfo ref, while a supervisor scope runs five repository requests in parallel. Each successful
 * request dispatches its ApiModel to the view model, stores its data in a cache, or both.
 */
package com.lorroro.m.ui.homepage.viewModel

import com.entity.AppInfo
import com.lorroro.account.core.cache.AccountCacheManager
import com.lorroro.app.cache.AppConfigCache
import com.lorroro.base.utils.LogUtils
import com.lorroro.lib.web.core.onSuccess
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

internal fun CoroutineScope.loadSettledData(
    model: HomePageViewModel,
    appInfo: Ref.ObjectRef<AppInfo>,
    unActiveSearchText: ArrayList<String>
) = this.launch {
    // Runs outside the supervisor scope, so the no-op handler below does not absorb a failure
    // here.
    launch { model.loadSettledAppInfo(appInfo) }
    supervisorScope {
        // Swallows exceptions from the requests below. Together with supervisorScope, a failed
        // request neither cancels its siblings nor reaches the outer job.
        val exceptionHandler = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                // do nothing.
            }
        }
        launch(context = exceptionHandler) {
            // Fills unActiveSearchText through the callback with the preset texts.
            model.requireRepository().getPresetText().onSuccess(UnactiveSearchTextCallback(model,unActiveSearchText))
        }
        launch(context = exceptionHandler) {
            model.requireRepository().getABTest().onSuccess {
                model.dispatchApiModel(it)
                AppConfigCache.getInstance().setAbTest(it.data)
            }
        }
        launch(context = exceptionHandler) {
            model.requireRepository().getABTestManager().onSuccess {
                model.dispatchApiModel(it)
                AppConfigCache.getInstance().setAbManager(it.data)
            }
        }
        launch(context = exceptionHandler) {
            model.requireRepository().getUserRights().onSuccess {
                model.dispatchApiModel(it)
                AccountCacheManager.saveUserRights(it.data)
            }
        }

        launch(context = exceptionHandler) {
            // Unlike the other requests, this one caches its data before dispatching the ApiModel.
            model.requireRepository().getAppInitConfig().onSuccess {
                AppConfigCache.getInstance().setAppConfig(it.data)
                model.dispatchApiModel(it)
                LogUtils.verbose("testuser", "第二次call" + it.data)
            }
        }
    }
}
