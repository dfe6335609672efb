/*
 * Turns a send-button tap into a comment. It hides the soft keyboard, reads the comment box text
 * and pushes it into the fragment's sendCommenObs, which debounces it before sending.
 */
package com.lorroro.m.ui.msg.detail

import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.m.databinding.FragmentMsgDetailBinding
import io.reactivex.functions.Consumer

internal class SendCommentConsumer(private val binding: FragmentMsgDetailBinding, private val fragment: MergeDetailsFragment) : Consumer<Unit> {
    override fun accept(o: Unit) {
        KeyboardUtils.hideKeyboard(fragment.activity)
        val inputText = binding.etEditComment.text.toString()
        fragment.sendCommenObs.onNext(inputText)
    }
}
