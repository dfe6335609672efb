/*
 * Downloads a patch package named by the response's package_link.
 */
package com.lorroro.m.ui.homepage.viewModel

import android.app.Application
import android.text.TextUtils
import com.entity.HotPatchUrl
import com.lorroro.base.utils.SpUtils
import com.lorroro.lib.web.ApiModel

internal class HotPatchUrlHandler(
    private val viewModel: BackStageViewModel
) : (ApiModel<HotPatchUrl>) -> Unit {
    override fun invoke(it: ApiModel<HotPatchUrl>) {
        viewModel.forwardApiModel(it)
        if (it.data != null && !TextUtils.isEmpty(it.data.package_link)) {
            // pendingUrl is set even when the download is skipped below.
            viewModel.pendingUrl = it.data.package_link
            // A preference keyed by "hot_patch_url_fixed" plus the URL, defaulting to false,
            // suppresses the download once that URL is marked true.
            if (!SpUtils.getBoolean(viewModel.getApplication<Application>(), "hot_patch_url_fixed" + viewModel.pendingUrl, false)) {
                viewModel.downloadFile(viewModel.pendingUrl, 102)
            }
        }
    }
}
