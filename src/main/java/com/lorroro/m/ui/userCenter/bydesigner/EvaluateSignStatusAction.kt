/*
 * Opens the designer evaluation editor for the user in the fragment's view model, passing the
 * received status through unchanged.
 */
package com.lorroro.m.ui.userCenter.bydesigner

import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.decoration.common.evaluate.EvaluateType

// 评价签名状态回调：打开设计师评价页
internal class EvaluateSignStatusAction(
    private val fragment: UserCenterByDesignerFragment
) : Function1<String, Unit> {
    override fun invoke(status: String) {
        if (status == "1") {
        } else {
        }
        // Runs for every status value; fragment.activity is null when the fragment is not
        // attached, and is forwarded as-is.
        RouteNavigator.toEvaluateEdit(
            "",
            EvaluateType.DESIGNER,
            status,
            "",
            fragment.viewModel.mUserInfo.uid,
            fragment.activity,
            51,
            ""
        )
    }
}
