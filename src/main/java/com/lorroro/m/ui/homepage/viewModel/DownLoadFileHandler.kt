/*
 * Download callback that picks a directory and file name from the type code, then hands the body,
 * view model and type to ResponseWriter.
 */
package com.lorroro.m.ui.homepage.viewModel

import com.lorroro.base.io.ResponseWriter
import com.lorroro.mobile.utils.AppConstants
import okhttp3.ResponseBody

internal class DownLoadFileHandler(
    private val type: Int,
    private val viewModel: BackStageViewModel
) : (ResponseBody) -> Unit {
    override fun invoke(response: ResponseBody) {
        // 101: theme package, 102: hotfix patch, 103: area data
        when (type) {
            101 -> {
                ResponseWriter.writeResponseToFile(response, AppConstants.themeDownloadDir, "theme.zip", viewModel, type)
            }
            102 -> {
                ResponseWriter.writeResponseToFile(response, AppConstants.localDir, "hotfix.patch", viewModel, type)
            }
            103 -> {
                ResponseWriter.writeResponseToFile(response, AppConstants.localDir, "hhz_area.json", viewModel, type)
            }
        }
    }
}
