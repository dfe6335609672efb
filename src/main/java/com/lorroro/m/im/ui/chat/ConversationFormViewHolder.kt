/*
 * Fills the message-center form header from a SumMsgEntity: five tab views each get a label, a
 * count and an icon, and each opens its own screen through RouteNavigator when tapped. Counts are
 * summed from the nested notice_all entries, with any missing entry taken as zero. A card section
 * shows tie_card figures, an up or down flow icon, an analytics hook and a deep link, and without
 * tie_card the card is hidden and binding.view shown instead.
 */
package com.lorroro.m.im.ui.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import analysis.AnalysisReporter
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemConversationFormBinding
import com.lorroro.m.router.DeepLinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.main.model.entity.SumMsgEntity
import com.lorroro.m.ui.main.msg.happening.NoticeMsgType
import com.utils.hideView
import com.utils.showView

/**
 * Passed as the first argument to every RouteNavigator call in bind.
 */
private const val ANALYSIS_LABEL_NAME = "message_center"

class ConversationFormViewHolder(val binding: ItemConversationFormBinding) : RecyclerView.ViewHolder(
    binding.root
) {

    /**
     * A null entity gives zero on every tab and hides the card.
     */
    fun bind(entity: SumMsgEntity?) {
        val context = itemView.context

        val noticeAll = entity?.notice_all
        // The system tab merges three counts, e.g. sysmsg 2 and notice 3 give 5, and push_log 1
        // makes systemTotle 6.
        val systemMsgTotal = (noticeAll?.sysmsg?.num ?: 0) + (noticeAll?.notice?.num ?: 0)
        val systemTotle = systemMsgTotal + (noticeAll?.push_log?.num ?: 0)
        // The two follow counts add up for the tab badge, e.g. 4 and 1 show 5, but are passed
        // separately when the tab is tapped.
        val atNumber = (noticeAll?.new_follow?.num ?: 0) + (noticeAll?.follow_idea_book?.num ?: 0)

        binding.tvMsgAttent.setMsgNumTabInfo("新增关注", atNumber, R.mipmap.msg_new_attent)
        binding.tvMsgCommentCalled.setMsgNumTabInfo("评论与@", noticeAll?.comment_at?.num?: 0, R.mipmap.msg_comment)
        binding.tvMsgPraisePrivate.setMsgNumTabInfo("赞与收藏", noticeAll?.like_fav?.num?: 0, R.mipmap.msg_like_praise)
        binding.tvMsgSystem.setMsgNumTabInfo("系统通知", systemTotle, R.mipmap.msg_like_system)
        binding.tvMsgHapping.setMsgNumTabInfo("正在发生", noticeAll?.follow_msg?.num?: 0, R.mipmap.msg_happing)

        // Listeners are set again on every bind, replacing earlier ones and capturing this bind's
        // noticeAll.
        binding.tvMsgAttent.setOnClickListener {
            // The first two tabs navigate only when redirectIfNotLoggedIn returns false; the other
            // three have no such check.
            if (!RouteNavigator.redirectIfNotLoggedIn()) {
                RouteNavigator.openNewAttent(
                    ANALYSIS_LABEL_NAME,
                    0,
                    noticeAll?.new_follow?.num ?: 0,
                    noticeAll?.follow_idea_book?.num ?: 0
                )
            }
        }

        binding.tvMsgCommentCalled.setOnClickListener {
            if (!RouteNavigator.redirectIfNotLoggedIn()) {
                RouteNavigator.openMergeDetails(ANALYSIS_LABEL_NAME, "204")
            }
        }

        binding.tvMsgPraisePrivate.setOnClickListener {
            RouteNavigator.openHappeningMsg(
                ANALYSIS_LABEL_NAME, "",
                NoticeMsgType.LIKE_FAV.ordinal
            )
        }

        binding.tvMsgSystem.setOnClickListener {
            // The whole noticeAll, possibly null, goes to the system screen.
            RouteNavigator.openSystemMerge(ANALYSIS_LABEL_NAME, noticeAll)
        }

        binding.tvMsgHapping.setOnClickListener {
            RouteNavigator.openHappeningMsg(
                ANALYSIS_LABEL_NAME, "",
                NoticeMsgType.HAPPENING.ordinal
            )
        }


        val tieCard = entity?.tie_card
        if (tieCard != null){
            showView(binding.clCard)
            binding.tvExposureNum.text = tieCard.exposure_num.toString()
            binding.tvNoFlowNum.text = tieCard.no_flow_num.toString()
            binding.tvFlowAddition.text = tieCard.flow_addition
            binding.tvPromptString.text = tieCard.prompt_string
            binding.tvCommunicateNum.text = tieCard.communicate_num.toString()
            binding.tvHandleNum.text = tieCard.handle_num.toString()

            // A null flow_addition compares unequal to true and so gets the up icon.
            if (tieCard.flow_addition?.contains("低速") == true) {
                binding.ivFlow.setBackgroundResource(R.mipmap.ic_msg_flow_down)
            } else {
                binding.ivFlow.setBackgroundResource(R.mipmap.ic_msg_flow_up)
            }

            // Runs on every bind that shows a card, hooking the card view to its statSign.
            AnalysisReporter.reportViewClick(tieCard.statSign, binding.clCard)
            binding.clCard.setOnClickListener {
                DeepLinkRouter.routeUrl(context, tieCard.link)
            }
            hideView(binding.view)
        } else {
            hideView(binding.clCard)
            showView(binding.view)
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup?): ConversationFormViewHolder {
            // Inflated without attaching, leaving the RecyclerView to add the row itself.
            val binding = ItemConversationFormBinding.inflate(
                LayoutInflater.from(parent?.context),
                parent,
                false
            )
            return ConversationFormViewHolder(binding)
        }
    }
}
