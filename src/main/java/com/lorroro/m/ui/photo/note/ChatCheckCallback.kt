/*
 * Satisfies AttentionDialog.ChatCheckListener so that the loading view is dismissed once the chat
 * check ends. Every callback, whether it reports success, an error or a failure, only does that
 * dismissal.
 */
package com.lorroro.m.ui.photo.note

import com.entity.HZUserInfo
import com.entity.IMUserCheckInfo
import com.lorroro.m.databinding.FragmentBrowseImgSingleRowBinding
import com.lorroro.m.im.check.AttentionDialog

internal class ChatCheckCallback(
        private val binding: FragmentBrowseImgSingleRowBinding,
        private val chatClickListener: ChatClickListener,
        private val info: HZUserInfo?
) : AttentionDialog.ChatCheckListener {

    override fun hideLoading() {
        binding.loadingView.dismiss()
    }

    override fun showError() {
        binding.loadingView.dismiss()
    }

    override fun onCheckPassed(checkInfo: IMUserCheckInfo?) {
        // This reaches the loading view through the listener's fragment instead of the constructor
        // binding. ChatClickListener passes fragment.viewBinding as that binding, so both paths
        // reach the same view.
        chatClickListener.fragment.viewBinding.loadingView.dismiss()
    }

    override fun onCheckFailed(failed: String) {
        binding.loadingView.dismiss()
    }
}
