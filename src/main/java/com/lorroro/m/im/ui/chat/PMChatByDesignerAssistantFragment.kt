/*
 * Adds a designer-assistant view model to the private chat screen. Messages the view model emits
 * are appended to the chat. Each message load starts a welcome message and sets a click handler
 * that logs the tapped FAQ and asks that question. Each sent message also triggers the daily
 * notice.
 */
package com.lorroro.m.im.ui.chat

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.entity.AideCommply
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.m.R
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.viewmodel.PMChatByDesignerAssistantViewModel

class PMChatByDesignerAssistantFragment : PMChatFragment() {

    val viewmodel: PMChatByDesignerAssistantViewModel by viewModels()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after super.onActivityCreated, once the view exists, so viewLifecycleOwner can
        // scope the observer.
        bindAssistantViewModel()
    }

    private fun bindAssistantViewModel() {
        viewmodel.messageLiveData.observe(viewLifecycleOwner) {
            addMessageAndNotify(it)
        }
    }

    override fun invalidataMessage(data: List<Message>) {
        super.invalidataMessage(data)
        // toUid is copied before sendWelcomeMessage, so the welcome message uses this chat's
        // current target.
        viewmodel.toUid = toUid
        viewmodel.sendWelcomeMessage()
        mAdapter.setItemClickListener({
            // Clicks on items whose tag_item tag is not an AideCommply are ignored.
            val tag = it.getTag(R.id.tag_item) as? AideCommply ?: return@setItemClickListener
            ApiProxyFactory.getProxy(GioApi::class.java).logDesignerImFaq(tag.replyQuestionId)
            viewmodel.askQuestion(tag)
        })
    }


    override fun sendMessage(message: Message?) {
        super.sendMessage(message)
        viewmodel.sendDailyNotice()
    }
}
