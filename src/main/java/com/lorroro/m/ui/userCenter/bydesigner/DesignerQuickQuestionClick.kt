/*
 * Reacts to a quick-question tap on the designer page: it either blocks the send with a
 * daily-limit toast, or tracks the question and passes its title to the fragment for messaging.
 */
package com.lorroro.m.ui.userCenter.bydesigner

import com.entity.DesignerQuickQuestionBean
import com.lorroro.analysis.gio.GioApi
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.lib.utils.ToastUtil

// 快捷问题点击回调：超过当日咨询上限时提示，否则上报并发送私信
internal class DesignerQuickQuestionClick(
    private val fragment: UserCenterByDesignerFragment
) : Function1<DesignerQuickQuestionBean, Unit> {
    override fun invoke(questionBean: DesignerQuickQuestionBean) {
        // The check is strictly greater than, so an im_num of 10 still sends; 11 or more shows the
        // toast and nothing is tracked.
        if (fragment.viewModel.mUserInfo.im_num > 10) {
            ToastUtil.showToastText(fragment.requireContext(), "你今天发送的咨询问题已达上限")
        } else {
            ApiProxyFactory.getProxy(GioApi::class.java)
                .trackUserObjectTypeEvent(
                    "designer_homepage_question_send",
                    fragment.viewModel.mUserInfo.uid,
                    questionBean.title,
                    questionBean.id
                )
            fragment.toSendIM(questionBean.title)
        }
    }
}
