/*
 * Drives the fragment's loading view while an IM chat is being opened: onStart shows it, and each
 * ending callback, check failure, jump or error, hides it again.
 */
package com.lorroro.m.ui.decoration.tab2.company.home

import com.entity.IMUserCheckInfo
import com.lorroro.m.im.helper.IMTalkHelper

class TalkStatusListener(private val fragment: DecorationCompanyFragment): IMTalkHelper.IMTalkStatusListener {
    override fun onUserCheckFailed(info: IMUserCheckInfo?) {
        fragment.viewBinding.loadingView.loadingComplete()
    }

    override fun onJumped() {
        fragment.viewBinding.loadingView.loadingComplete()
    }

    override fun onStart() {
        fragment.viewBinding.loadingView.showLoading()
    }

    override fun onError(s: String?) {
        fragment.viewBinding.loadingView.loadingComplete()
    }

}
