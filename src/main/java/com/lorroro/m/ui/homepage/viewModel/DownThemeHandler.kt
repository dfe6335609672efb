/*
 * Download callback that writes the body into the local dir under the given name and logs the
 * boolean outcome.
 */
package com.lorroro.m.ui.homepage.viewModel

import com.lorroro.base.utils.FileUtils2
import com.lorroro.base.utils.LogUtils
import com.lorroro.mobile.utils.AppConstants
import okhttp3.ResponseBody

internal class DownThemeHandler(
    private val name: String?
) : (ResponseBody) -> Unit {
    override fun invoke(response: ResponseBody) {
        val localDir = AppConstants.localDir
        // A null name yields the file name "/null" through string templating.
        if (FileUtils2.writeResponseToFile(response, localDir, "/$name")) {
            LogUtils.error("jdoe", "下载成功$localDir$name")
        } else {
            LogUtils.error("jdoe", "下载失败$localDir$name")
        }
    }
}
