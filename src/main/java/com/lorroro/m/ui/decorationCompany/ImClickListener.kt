/*
 * Starts an IM chat with the company on a throttled click and logs an IM click event. The event
 * carries the company uid, the source and the current session id. ChatStarter reports progress
 * through the callback, which shows the fragment's loading view and hides it again on hide,
 * success or error.
 */
package com.lorroro.m.ui.decorationCompany

import android.view.View
import com.entity.IMUserCheckInfo
import com.lorroro.m.analysis.AnalyticsTracker
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.databinding.FragmentDecorationCompanyBinding
import com.lorroro.m.helper.chat.ChatStarter
import com.lorroro.m.helper.click.ThrottledClickListener
import com.lorroro.m.ui.account.AccountHub

class ImClickListener(binding: FragmentDecorationCompanyBinding, private val fragment: DecorationCompanyFragment) :
    ThrottledClickListener() {
    override fun onThrottledClick(v: View) {
        // The tracking call below does not depend on these callbacks, so the event is logged on
        // success and on error alike.
        ChatStarter(v.context, fragment.mViewModel.userInfo,
            object : ChatStarter.ImChatCallback{
                override fun showLoading() {
                    fragment.viewBinding.loadingView.show()
                }

                override fun hideLoading() {
                    fragment.viewBinding.loadingView.hide()
                }

                // Success and error both only hide the loading view; neither result is used
                // further here.
                override fun onSuccess(imUserCheckInfo: IMUserCheckInfo) {
                    fragment.viewBinding.loadingView.hide()
                }

                override fun onError(msg: String) {
                    fragment.viewBinding.loadingView.hide()
                }

            }
        ).start()

        val tracker = ServiceLocator.get(AnalyticsTracker::class.java)
        // Arguments are positional, so the empty strings, source, session id and final "1" must
        // stay in this order.
        tracker.track(
            "decoration_homepage_bar_im_click",
            "decoration_homepage",
            fragment.mViewModel.userInfo?.uid,
            "",
            "",
            fragment.mViewModel.mFromAnalysisInfo.act_from,
            "",
            AccountHub.UserSession.get().sessionId(),
            "1")
    }
}
