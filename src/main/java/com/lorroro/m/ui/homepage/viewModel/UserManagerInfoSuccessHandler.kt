package com.lorroro.m.ui.homepage.viewModel

import com.entity.HZUserInfo
import com.entity.UserManagerInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.mobile.utils.AccountUtils

/**
 * Forwards a user-manager response to the view model. It then wraps its user_info in a new
 * ApiModel with the same code and msg, adds the counter and share info, and stores the result
 * through AccountUtils.
 */
class UserManagerInfoSuccessHandler(val viewModel: BackStageViewModel) : Function1<ApiModel<UserManagerInfo>,Unit> {
    override fun invoke(apiModel: ApiModel<UserManagerInfo>) {
        forwardApiModel(
            viewModel,
            apiModel
        )
        val it = ApiModel<HZUserInfo>().apply {
            code = apiModel.code
            msg = apiModel.msg
            data = apiModel.data.user_info
        }
        // counter and share_info sit on UserManagerInfo rather than on user_info, so they are set
        // on the user object before it is saved.
        it.data.counter = apiModel.data.counter
        it.data.share_info = apiModel.data.share_info
        AccountUtils.updateUserInfo(it.data)
    }
}
