/*
 * Copies the is_sync value of an app-update response into shared preferences as an int under a
 * fixed key.
 */
package com.lorroro.m.ui.homepage.viewModel

import com.entity.AppUpdate
import com.lorroro.base.utils.SpUtils
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.app.JApplication

internal object AppContentTypeHandler : (ApiModel<AppUpdate>) -> Unit {
    override fun invoke(apiModel: ApiModel<AppUpdate>) {
        SpUtils.putInt(JApplication.getInstance().appContext, "agree_taobao_policy", apiModel.data.is_sync)
    }
}
