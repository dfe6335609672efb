/*
 * Binds one message row: the actor's avatar, name, title and time, the emoji-rendered content, and
 * the reply, follow and source views. Visibility comes from is_show_reply, is_show_follow and
 * source, which CommentAndAtPagingSource may have changed. Clicks lead to the comment composer,
 * the user center, the adapter's follow callback or the item's link_url. bind must run each time
 * the holder is reused, because it resets every listener and visibility.
 */
package com.lorroro.m.ui.main.msg.detail

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.message.bindMessageItem
import app.message.buildTitleText
import com.entity.FromAnalysisInfo
import com.entity.ThingsAround
import com.lorroro.account.api.currentUserInfo
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.emoji.loader.EmojiLoader
import com.lorroro.m.databinding.ItemMsgMutiBinding
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import analysis.AnalysisReporter

class ItemCommentViewHolder(
    parent: ViewGroup,
    private val followClickListener: (uid: String, fromAnalysisInfo: FromAnalysisInfo) -> Unit,
    val binding: ItemMsgMutiBinding = ItemMsgMutiBinding.inflate(
        LayoutInflater.from(
            parent.context
        ), parent, false
    )
) : RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bind(item: ThingsAround) {
        AnalysisReporter.reportViewClick(item.statSign, binding.root)

        // From here on, the local binding shadows the field, so every view below is in the inner
        // msgItem layout.
        val binding = binding.msgItem
        val source = item.info.resource_info

        bindMessageItem(binding.rightType, item)

        binding.userIcon.setImageUrl(item.info.operation_user_info.avatar)
        binding.userName.setUser(item.info.operation_user_info, false)
        binding.userTime.text = buildTitleText(source.title, source.created_at)
        binding.userArea.setDraweeSpanStringBuilder(
            EmojiLoader.applyEmojis(
                binding.userArea.context, buildTitleText(source.content)
            )
        )
        // For "my_publish" rows this is always GONE, because the paging source set is_show_reply
        // to false.
        binding.userReply.visibility = if (source.is_show_reply) View.VISIBLE else View.GONE
        binding.attentionLayout.visibility =
            if (item.info.operation_user_info.is_show_follow == 1) View.VISIBLE else View.GONE
        // The text is set only when the view is shown. Hidden rows keep their old text, but it is
        // not visible.
        binding.actionFrom.visibility = if (source.source.isNullOrEmpty()) {
            View.GONE
        } else {
            binding.actionFrom.text = source.source
            View.VISIBLE
        }
        // The click logs origin_id and resource_id for analytics. It then opens the comment
        // composer on this resource, with the actor's nick as the reply target and the row's
        // statSign attached.
        binding.userReply.setOnClickListener {
            val aid = source.resource_id
            AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                .clickAboutmeCommentReply(source.origin_id, aid)

            val mReplyName = item.info.operation_user_info.nick
            val info = FromAnalysisInfo()
            info.statSign = item.statSign
            RouteNavigator.openCommentPublish(
                "photoDetail",
                aid,
                mReplyName,
                "11",
                info,
                source.origin_id,
                true
            )
        }
        // One listener is shared by the avatar and the name, and both open the actor's user
        // center.
        val linkListener = View.OnClickListener {
            RouteNavigator.openUserCenterWithParams(
                item.info.operation_user_info.uid, "happening", null, null, FromAnalysisInfo()
            )
        }
        binding.userIcon.setOnClickListener(linkListener)
        binding.userName.setOnClickListener(linkListener)
        // Following is left to the adapter's callback. This row passes only the uid and statSign.
        binding.followUser.setOnClickListener {
            val uid: String = item.info.operation_user_info.uid
            val fromAnalysisInfo = FromAnalysisInfo()
            fromAnalysisInfo.statSign = item.statSign
            followClickListener.invoke(uid, fromAnalysisInfo)
        }
        // This is the root of the inner msgItem layout. A tap opens the item's link_url for the
        // current user.
        binding.root.setOnClickListener {
            LinkRouter.openLink(
                it.context, item.info.resource_info.link_url, "", FromAnalysisInfo(), currentUserInfo()
            )
        }
    }
}
