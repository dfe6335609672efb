/*
 * Renders one live chat line: bind picks a renderer from the message type and the adapter's mode,
 * and each renderer builds spannable text, colours parts of it and sets it on the comment view.
 * Text for messages with an avatar starts with a placeholder character that setAvatar covers with
 * a transparent image span, leaving a gap where the separate avatar view shows. The listener
 * stored by bind is installed on the row by every renderer except the system and empty ones.
 */
package com.lorroro.m.ui.live.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.entity.LiveChatInfo
import com.facebook.drawee.span.DraweeSpanStringBuilder
import com.facebook.drawee.span.SimpleDraweeSpanTextView
import com.facebook.widget.text.span.BetterImageSpan
import com.lorroro.emoji.loader.EmojiLoader
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class ChatListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var clickListener: View.OnClickListener? = null
    /**
     * One dp in pixels, used to size the avatar gap.
     */
    val unitPx = DisplayUtils.dipToPx(itemView.context, 1f)
    val commentView: SimpleDraweeSpanTextView = itemView.findViewById(R.id.tvComment)
    val avatarView: HhzImageView = itemView.findViewById(R.id.ivAvatar)

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): ChatListViewHolder {
            var itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.item_live_user_chat, parent, false)
            return ChatListViewHolder(itemView)
        }
    }

    private fun showEnterMessage(avatarUrl: String?, nick: String?) {

        itemView.setOnClickListener(clickListener)
        val tip = "#$nick 进入直播间"
        val spannableStringBuilder = SpannableStringBuilder(tip)

        setAvatar(avatarUrl, spannableStringBuilder)

        // The nick with its leading placeholder is coloured blue and the rest faded white; with a
        // null nick the -1 makes applyColorSpan skip both spans.
        val leftTextLength = if (nick == null) -1 else nick.length + 1
        applyColorSpan(0, leftTextLength, spannableStringBuilder, R.color.live_blue_color)
        applyColorSpan(leftTextLength, tip.length, spannableStringBuilder, R.color.transparent_white_60)
        commentView.text = spannableStringBuilder
    }

    private fun showFollowMessage(avatarUrl: String?, nick: String?) {

        itemView.setOnClickListener(clickListener)
        val tip = "#$nick 关注了主播"

        val spannableStringBuilder = SpannableStringBuilder(tip)
        setAvatar(avatarUrl, spannableStringBuilder)

        applyColorSpan(0, tip.length, spannableStringBuilder, R.color.live_blue_color)
        commentView.text = spannableStringBuilder
    }

    private fun showLikeMessage(avatarUrl: String?, nick: String?) {
        itemView.setOnClickListener(clickListener)
        val tip = "#$nick 为主播点赞了"

        val spannableStringBuilder = SpannableStringBuilder(tip)

        setAvatar(avatarUrl, spannableStringBuilder)

        val leftTextLength = if (nick == null) -1 else nick.length + 1
        applyColorSpan(0, leftTextLength, spannableStringBuilder, R.color.live_blue_color)
        applyColorSpan(leftTextLength, tip.length, spannableStringBuilder, R.color.transparent_white_60)
        commentView.text = spannableStringBuilder
    }

    private fun showSystemMessage(content: String?) {
        itemView.setOnClickListener(null)
        avatarView.visibility = View.GONE
        // A null content shows empty text, and the zero-length colour span is then skipped.
        val spannableStringBuilder = SpannableStringBuilder(content ?: "")
        applyColorSpan(0, content?.length ?: 0, spannableStringBuilder, R.color.live_blue_color)
        commentView.text = spannableStringBuilder
    }

    private fun showCommentMessage(avatarUrl: String?, nick: String?, content: String?) {

        itemView.setOnClickListener(clickListener)
        val tip = "$nick: "
        val tipWithAvatar = "#$tip${content}"
        val spannableStringBuilder = DraweeSpanStringBuilder(tipWithAvatar)
        setAvatar(avatarUrl, spannableStringBuilder)
        // The span starts after the placeholder and covers the nick, colon and space: for nick Ann
        // the text is "#Ann: hi" and the span runs from 1 to 6.
        applyColorSpan(1, tip.length + 1, spannableStringBuilder, R.color.live_blue_color)

        // Emojis are applied after the avatar and colour spans are in place.
        commentView.setDraweeSpanStringBuilder(
            EmojiLoader.applyEmojis(
                itemView.context,
                spannableStringBuilder
            )
        )
    }

    private fun setAvatar(avatarUrl: String?, spannableStringBuilder: SpannableStringBuilder) {
        val colorDrawable = ColorDrawable(Color.TRANSPARENT)
        // The transparent drawable is 24 dp wide and 1 dp tall, reserving horizontal room for the
        // avatar over the first character.
        colorDrawable.setBounds(0, 0, 24 * unitPx, 1 * unitPx)
        spannableStringBuilder.setSpan(
            BetterImageSpan(colorDrawable, BetterImageSpan.ALIGN_CENTER),
            0,
            1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        BaseHhzImageLoader.loadImage(avatarView, avatarUrl)
        avatarView.visibility = View.VISIBLE
    }

    private fun applyColorSpan(first: Int, second: Int, spannableStringBuilder: SpannableStringBuilder, color: Int) {
        // Skips a negative start, an empty or reversed range, or an end past the text, which
        // setSpan would otherwise reject with an exception.
        if (first < 0 || first >= second || spannableStringBuilder.length < second)
            return

        spannableStringBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    itemView.context,
                    color
                )
            ), first, second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Used for unknown types so a recycled row shows nothing and keeps no click handler from its
     * previous message.
     */
    private fun clearMessage() {
        itemView.setOnClickListener(null)
        avatarView.visibility = View.GONE
        commentView.text = null
    }

    fun bind(data: LiveChatInfo, mode: Int, avatarClickListener: View.OnClickListener) {
        // Stored first because the renderers install it on the row.
        this.clickListener = avatarClickListener
        // Detaches the drawee span builder left by an earlier comment binding, since the holder is
        // reused across rows.
        commentView.detachCurrentDraweeSpanStringBuilder()
        // Mode VIEW_TYPE_ONE renders every known message type; any other mode shows only system
        // messages and messages with content_type 2, which are rendered as comments.
        if (mode == ChatListAdapter.VIEW_TYPE_ONE) {
            when (data.type) {
                "enterMsg" -> showEnterMessage(data.avatar, data.nick)
                "likeMsg" -> showLikeMessage(data.avatar, data.nick)
                "followMsg" -> showFollowMessage(data.avatar, data.nick)
                "commentMsg" -> showCommentMessage(data.avatar, data.nick, data.content)
                "systemMsg" -> showSystemMessage(data.content)
                else -> clearMessage()
            }
        } else {
            if (TextUtils.equals("systemMsg", data.type)) {
                showSystemMessage(data.content)
            } else if (data.content_type == 2) {
                showCommentMessage(data.avatar, data.nick, data.content)
            } else {
                clearMessage()
            }
        }
        // Stores the message on the row so code handling its clicks can read it from the view.
        itemView.setTag(R.id.tag_item, data)
    }
}
