/*
 * Logs a tap with a signed or not_signed flag, then opens the evaluation editor using the view
 * model's evaluation type and user uid.
 */
package com.lorroro.m.ui.userCenter.bydesigner

import com.lorroro.account.api.currentUserUid
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.m.router.RouteNavigator

// 评价签名状态回调：上报签约状态后打开评价页
internal class NewEvaluateSignStatusAction(
    private val fragment: UserCenterByDesignerFragmentNew
) : Function1<String, Unit> {
    override fun invoke(status: String) {
        // Only the exact string "1" logs signed; every other status logs not_signed.
        val signedStr = if (status == "1") "signed" else "not_signed"
        // A null user or uid is logged as an empty string, but is passed to the route call below
        // as null.
        ApiProxyFactory.getProxy(GioApi::class.java)
            .logButtonClickTypeUidOid("link", currentUserUid(), fragment.viewModel.mUserInfo?.uid ?: "", signedStr, "user")
        RouteNavigator.toEvaluateEdit(
            "",
            fragment.viewModel.evaluateType,
            status,
            "",
            fragment.viewModel.mUserInfo?.uid,
            fragment.activity,
            51,
            ""
        )
    }
}
