package com.lorroro.m.ui.decoration.tab2.company.home

import com.entity.IMUserCheckInfo
import com.lorroro.m.im.helper.IMTalkHelper

/**
 * Shows the loading view when an IM talk starts and hides it on every ending: check failure, jump
 * or error.
 */
class TalkStatusListener(private val fragment: DecorationCompanyFragment): IMTalkHelper.IMTalkStatusListener {
    override fun onCheckFailed(info: IMUserCheckInfo?) {
        fragment.viewBinding.loadingView.loadingComplete()
    }

    override fun onFinish() {
        fragment.viewBinding.loadingView.loadingComplete()
    }

    override fun onStart() {
        fragment.viewBinding.loadingView.showLoading()
    }

    override fun onFail(s: String?) {
        fragment.viewBinding.loadingView.loadingComplete()
    }

}
