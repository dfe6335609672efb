/*
 * Starts two independent coroutines in the given scope, one for app info and one for search tags.
 * The app-info branch forwards the response, then downloads the icon package with type 101. It
 * then decides from a cached area-code MD5 and a local file whether applyAppInfo runs. The
 * search-tag branch fills AreaCache and posts the result. Both branches report failures through
 * postError.
 */
package com.lorroro.m.ui.homepage.viewModel

import android.text.TextUtils
import com.lorroro.base.utils.SpUtils
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.app.JApplication
import com.lorroro.app.cache.AreaCache
import com.lorroro.mobile.utils.AppConstants
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun BackStageViewModel.loadAppInfo(scope: CoroutineScope) {
    // One handler instance serves both launches; uncaught exceptions that reach it are ignored.
    val handler = ExceptionHandler(CoroutineExceptionHandler)
    scope.launch(handler) {
        homePageRepository.getAppInfo().onSuccess { apiModel ->
            forwardApiModel(apiModel)
            val context = JApplication.getInstance().applicationContext
            val data = apiModel.data
            // Icon handling runs only when icon_config exists with a non-empty icon_link;
            // otherwise the elvis branch stores false for the update flag.
            data.icon_config?.takeIf {
                !TextUtils.isEmpty(data.icon_config.icon_link)
            }?.let {
                themeUrl = apiModel.data.icon_config.icon_password
                val link = apiModel.data.icon_config.icon_link
                val lastUrl = SpUtils.getString(JApplication.getInstance().applicationContext, AppConstants.iconLinkKey)
                // A changed link is stored, the flag set to false and the package downloaded; an
                // unchanged link downloads again only while the stored flag is false.
                if (!TextUtils.equals(link, lastUrl)) {
                    SpUtils.putString(context, AppConstants.iconLinkKey, apiModel.data.icon_config.icon_link)
                    SpUtils.putBoolean(context, AppConstants.iconNeedsUpdateKey, false)
                    downloadFile(apiModel.data.icon_config.icon_link, 101)
                } else {
                    val needsUpdate = SpUtils.getBoolean(JApplication.getInstance().applicationContext, AppConstants.iconNeedsUpdateKey, false)
                    if (!needsUpdate) {
                        downloadFile(apiModel.data.icon_config.icon_link, 101)
                    }
                }
            } ?: kotlin.run {
                SpUtils.putBoolean(context, AppConstants.iconNeedsUpdateKey, false)
            }
            val cacheAreaCodeMd5 = SpUtils.getString(context, AppConstants.areaCodeMd5Key, "")
            // applyAppInfo is skipped only when the cached MD5 is non-empty, equals url_md5 and
            // hhz_area.json exists with non-zero length; a matching MD5 with a zero-byte file
            // still applies.
            if (!cacheAreaCodeMd5.isNullOrEmpty()) {
                if (cacheAreaCodeMd5 == data?.area_code?.url_md5) {
                    try {
                        val localFileExists = File("${AppConstants.localDir}/hhz_area.json").let { file ->
                            file.exists() && file.length() > 0
                        }
                        if (!localFileExists) {
                            applyAppInfo(apiModel)
                        }
                    } catch (throwable: Exception) {
                        throwable.printStackTrace()
                    }
                } else {
                    applyAppInfo(apiModel)
                }
            } else {
                applyAppInfo(apiModel)
            }
        }.onError {
            postError(it)
        }
    }
    scope.launch(handler) {
        homePageRepository.getSearchTag().onSuccess {
            forwardApiModel(it)
            // The cache is saved before it is loaded, so the posted value reflects this response.
            AreaCache.save(buildDesignerSearchEntity(it.data))
            designerSearchLiveData.postValue(AreaCache.load())
        }.onError {
            postError(it)
        }
    }
}
