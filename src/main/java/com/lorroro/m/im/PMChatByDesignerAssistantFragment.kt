/*
 * Chat screen for the designer assistant, built on the base chat fragment and fed with scripted
 * messages from the view model. After the message list loads, it gives the view model the peer
 * uid, starts the daily welcome, and turns clicks on preset questions into a scripted question and
 * answer.
 */
package com.lorroro.m.im

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.entity.AideCommply
import com.lorroro.m.R
import com.lorroro.m.im.bean.Message
import com.lorroro.m.analysis.Analytics
import com.lorroro.m.analysis.ServiceLocator

class PMChatByDesignerAssistantFragment: PMChatFragment() {

    val viewmodel: PMChatByDesignerAssistantViewModel by viewModels()

    private fun bindAssistantViewModel() {
        // Each message from the view model is added to the adapter and shown.
        viewmodel.messageLiveData.observe(viewLifecycleOwner,  {
            addMessageAndNotify(it)
        })
    }

    override fun invalidataMessage(data: MutableList<Message>) {
        super.invalidataMessage(data)

        //设置toUid，并且发送介绍消息及预设问题
        viewmodel.toUid = toUid
        viewmodel.sendWelcomeMessage()

        mAdapter.setCommpolyClickLinstener { view ->
            val tag = view.getTag(R.id.m_tag)
            // A click with no AideCommply tag is ignored.
            val commply = (tag as? AideCommply) ?: return@setCommpolyClickLinstener
            ServiceLocator.get(Analytics::class.java).trackReplyQuestionClick(commply.replyQuestionId)
            viewmodel.askAndAnswer(commply)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        bindAssistantViewModel()
    }

    /**
     * After the user's own message, the view model may add its once-a-day reply-time notice.
     */
    override fun sendMessage(msg: Message?) {
        super.sendMessage(msg)

        viewmodel.sendSystemMessage()
    }
}
