/*
 * Renders one live chat message as a single text line with colored spans, an avatar image beside
 * it and a click listener on the row. bind picks the layout by message type. The kinds with an
 * avatar call showAvatar, which puts an invisible spacer over the leading "#" and loads the image.
 * setColorSpan then colors ranges after checking them against the text. Rows are recycled, so
 * every branch sets the click listener, avatar visibility and text again.
 */
package com.lorroro.m.ui.live

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.entity.LiveChatInfo
import com.facebook.widget.text.span.BetterImageSpan
import com.lorroro.m.R
import com.lorroro.m.utils.DensityUtil
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class ChatListViewHolder(
    itemView: View,
    private val clickListener: View.OnClickListener?
) : RecyclerView.ViewHolder(itemView) {

    companion object {
        fun create(parent: ViewGroup, listener: View.OnClickListener?): ChatListViewHolder {
            val convertView = LayoutInflater.from(parent.context)
                .inflate(2131493804, parent, false)
            return ChatListViewHolder(convertView, listener)
        }
    }

    /**
     * One dp in pixels, used as the unit for the spacer size in showAvatar.
     */
    private val avatarBorderWidth = DensityUtil.dp2px(itemView.context, 1f)

    fun bind(info: LiveChatInfo) {
        when (info.type) {
            "enterMsg" -> {
                bindEnterMsg(info.avatar, info.nick)
            }
            "followMsg" -> {
                bindFollowMsg(info.avatar, info.nick)
            }
            "commentMsg" -> {
                bindCommentMsg(info.avatar, info.nick, info.content)
            }
            "systemMsg" -> {
                bindSystemMsg(info.content)
            }
            else -> {
                // Unknown types show nothing, so a recycled row keeps no earlier message.
                itemView.setOnClickListener(null)
                itemView.findViewById<HhzImageView>(R.id.ivAvatar).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tvComment).text = null
            }
        }
        // Stores the bound message on the row under R.id.avatar after whichever branch ran, so
        // code that gets the row view back can read which message it shows.
        itemView.setTag(R.id.avatar, info)
    }

    private fun bindFollowMsg(avatar: String?, nick: String?) {
        itemView.setOnClickListener(clickListener)
        // The whole text is colored yellow, the "#" under the spacer included.
        val commentMsg = "#" + nick + " " + "关注了主播"
        val builder = SpannableStringBuilder(commentMsg)
        showAvatar(avatar, builder)
        setColorSpan(0, commentMsg.length, builder, R.color.yellow_fee22c)
        itemView.findViewById<TextView>(R.id.tvComment).text = builder
    }

    private fun bindCommentMsg(avatar: String?, nick: String?, comment: String?) {
        itemView.setOnClickListener(clickListener)
        val nickMsg = nick + ": "
        val commentMsg = "#" + nickMsg + comment
        val builder = SpannableStringBuilder(commentMsg)
        showAvatar(avatar, builder)
        // Example: nick "Ann" gives nickMsg "Ann: " (length 5), so the span covers 1 to 6, the
        // nick and colon after the "#", and the comment stays uncolored. A null nick or comment is
        // concatenated as the text "null".
        setColorSpan(1, nickMsg.length + 1, builder, R.color.yellow_fee22c)
        itemView.findViewById<TextView>(R.id.tvComment).text = builder
    }

    private fun bindSystemMsg(content: String?) {
        itemView.setOnClickListener(null)
        itemView.findViewById<HhzImageView>(R.id.ivAvatar).visibility = View.GONE
        // Null content becomes empty text, and the span call then gets 0 to 0 and returns without
        // adding a span.
        val builder = SpannableStringBuilder(content ?: "")
        setColorSpan(0, content?.length ?: 0, builder, R.color.yellow_fee22c)
        itemView.findViewById<TextView>(R.id.tvComment).text = builder
    }

    private fun bindEnterMsg(avatar: String?, nick: String?) {
        itemView.setOnClickListener(clickListener)
        val commentMsg = "#" + nick + " " + "进入直播间"
        val builder = SpannableStringBuilder(commentMsg)
        showAvatar(avatar, builder)
        // Example: nick "Ann" gives "#Ann", a space and the five-character suffix, length 10, so
        // yellow covers 0 to 4 and pink covers 4 to 10. With a null nick both computed offsets
        // become -1, so setColorSpan skips both spans.
        setColorSpan(0, (nick?.length ?: -2) + 1, builder, R.color.yellow_fee22c)
        setColorSpan((nick?.length ?: -2) + 1, commentMsg.length, builder, R.color.pink_ff498c)
        itemView.findViewById<TextView>(R.id.tvComment).text = builder
    }

    // The leading "#" is replaced by a transparent span that leaves room for the avatar
    private fun showAvatar(avatar: String?, builder: SpannableStringBuilder) {
        val emptyIconDrawable = ColorDrawable(Color.TRANSPARENT)
        // The spacer is 24 dp wide and 1 dp tall.
        emptyIconDrawable.setBounds(
            0, 0, avatarBorderWidth * 24, avatarBorderWidth * 1
        )
        val span = BetterImageSpan(
            emptyIconDrawable, BetterImageSpan.ALIGN_CENTER
        )
        builder.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        BaseHhzImageLoader.loadImage(itemView.findViewById<HhzImageView>(R.id.ivAvatar), avatar)
        itemView.findViewById<HhzImageView>(R.id.ivAvatar).visibility = View.VISIBLE
    }

    private fun setColorSpan(start: Int, end: Int, builder: SpannableStringBuilder, @ColorRes id: Int) {
        // Skips ranges that are negative, empty or past the end of the text, where setSpan would
        // otherwise throw. The colors for a missing nick are dropped this way.
        if (start < 0 || end <= start || builder.length < end) return
        val baseLabelTextColorSpan = ForegroundColorSpan(ContextCompat.getColor(itemView.context, id))
        builder.setSpan(baseLabelTextColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
