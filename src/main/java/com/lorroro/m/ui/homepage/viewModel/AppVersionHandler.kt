/*
 * Posts the update response to appUpdateLiveData only when it carries data; a null data leaves the
 * LiveData unchanged.
 */
package com.lorroro.m.ui.homepage.viewModel

import com.entity.AppUpdate
import com.lorroro.lib.web.ApiModel

internal class AppVersionHandler(
    private val viewModel: BackStageViewModel
) : (ApiModel<AppUpdate>) -> Unit {
    override fun invoke(it: ApiModel<AppUpdate>) {
        if (it.data != null) {
            viewModel.appUpdateLiveData.postValue(it)
        }
    }
}
