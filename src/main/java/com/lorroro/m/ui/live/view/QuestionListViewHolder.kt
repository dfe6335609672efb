/*
 * Binds one live question row. The nick and the question become one spannable line with a blank
 * leading gap, a colored nick and emoji applied, and the row number goes in a separate text view.
 * The avatar loads into its own image view.
 */
package com.lorroro.m.ui.live.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.entity.LiveQuestionInfo
import com.facebook.drawee.span.DraweeSpanStringBuilder
import com.facebook.drawee.span.SimpleDraweeSpanTextView
import com.facebook.widget.text.span.BetterImageSpan
import com.lorroro.emoji.loader.EmojiLoader
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class QuestionListViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    private val commentText: SimpleDraweeSpanTextView = v.findViewById(R.id.tvComment)
    private val numText: TextView = v.findViewById(R.id.tvNum)
    private val avatarImage: HhzImageView = v.findViewById(R.id.ivAvatar)

    /**
     * Pixel size of 1dp, used as the unit for the bounds of the placeholder span.
     */
    val spanHeight = DisplayUtils.dipToPx(itemView.context, 1f)

    private fun setAvatarSpan(avatar: String, s: SpannableStringBuilder) {
        val avatarDrawable = ColorDrawable(Color.TRANSPARENT)
        // The transparent drawable is 24dp wide and 1dp high and replaces the leading '#', leaving
        // blank room at the start of the line. The picture itself goes into avatarImage, not into
        // the text.
        avatarDrawable.setBounds(0, 0, spanHeight * 24, spanHeight * 1)
        s.setSpan(BetterImageSpan(avatarDrawable, BetterImageSpan.ALIGN_CENTER), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        BaseHhzImageLoader.loadImage(avatarImage, avatar)
        avatarImage.visibility = View.VISIBLE
    }

    private fun setColorSpan(start: Int, end: Int, s: SpannableStringBuilder) {
        s.setSpan(ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.main_blue_color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun bind(info: LiveQuestionInfo, num: Int) {
        // Releases the drawee spans attached for the previous item before this recycled row gets a
        // new builder.
        commentText.detachCurrentDraweeSpanStringBuilder()
        val start = info.user_info.nick + ": "
        val totalText = "#" + start + info.question
        val s = DraweeSpanStringBuilder(totalText)
        setAvatarSpan(info.user_info.avatar, s)
        // Colors the nick and the ': ' separator. Example: nick "Ann" gives start "Ann: " of
        // length 5, so the span covers indexes 1 to 6 of "#Ann: hi" and skips the '#' placeholder.
        setColorSpan(1, start.length + 1, s)
        commentText.setDraweeSpanStringBuilder(EmojiLoader.applyEmojis(itemView.context, s))
        numText.text = num.toString()
    }

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself.
     */
    companion object Creator {
        fun create(parent: ViewGroup): QuestionListViewHolder {
            return QuestionListViewHolder(
                    LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_live_question, parent, false))
        }
    }
}
