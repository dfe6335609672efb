/*
 * Renders one live question as a single styled line with a number beside it. The text starts with
 * a '#' placeholder, which an invisible image span widens to make room for the separate avatar
 * ImageView. The asker's nickname follows in grey, then the question.
 */
package com.lorroro.m.ui.live

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.entity.LiveQuestionInfo
import com.facebook.widget.text.span.BetterImageSpan
import com.lorroro.m.R
import com.lorroro.m.utils.DensityUtil
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import kotlinx.android.synthetic.main.item_live_question.view.*

class QuestionListViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    // One dp converted to pixels for this item's context, computed once per holder and used to
    // size the placeholder span.
    private val oneDpPx = DensityUtil.dpToPx(itemView.context, 1F)

    fun bind(info: LiveQuestionInfo, num: Int) {
        val prefix = "${info.user_info.nick}: "
        val text = "#$prefix${info.question}"
        val builder = SpannableStringBuilder(text)
        setAvatarSpan(info.user_info.avatar, builder)
        // The range [1, prefix.length + 1) skips the leading '#' and covers "nick: ". For the nick
        // "Ann", the prefix "Ann: " has 5 characters, so characters 1 through 5 are grey.
        setColorSpan(1, prefix.length + 1, builder)

        itemView.tvComment.text = builder
        itemView.tvNum.text = num.toString()
    }

    private fun setAvatarSpan(url: String, builder: SpannableStringBuilder) {
        val drawable = ColorDrawable(Color.TRANSPARENT)
        // The span replaces character 0, the '#'. It draws nothing but takes a transparent gap 24
        // dp wide and 1 dp tall at the start of the line.
        drawable.setBounds(0, 0, oneDpPx * 24, oneDpPx * 1)
        val betterImageSpan = BetterImageSpan(drawable, BetterImageSpan.ALIGN_CENTER)
        builder.setSpan(betterImageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        BaseHhzImageLoader.loadImage(itemView.ivAvatar, url)
        itemView.ivAvatar.visibility = View.VISIBLE
    }

    private fun setColorSpan(start: Int, end: Int, builder: SpannableStringBuilder) {
        val color = ContextCompat.getColor(itemView.context, R.color.color_7d7d7d)
        builder.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    companion object {
        fun create(parent: ViewGroup): QuestionListViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_live_question, parent, false)
            return QuestionListViewHolder(view)
        }
    }
}
