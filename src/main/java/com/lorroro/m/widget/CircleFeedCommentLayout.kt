/*
 * Fills a `LinearLayout` with one inflated row per comment. `setComments` clears the old rows and
 * adds a row for each entry. Each row shows the commenter's avatar and the text "nick: content",
 * with the name prefix coloured and emoji applied.
 */
package com.lorroro.m.widget

import android.content.Context
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.entity.CommentInfo
import com.facebook.drawee.span.DraweeSpanStringBuilder
import com.lorroro.emoji.loader.EmojiLoader
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemRecommendCommentBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class CircleFeedCommentLayout @JvmOverloads constructor(
    val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(mContext, attrs, defStyleAttr) {

    /**
     * Inflates without attaching so `setComments` controls insertion. The new layout params
     * replace the inflated ones, giving the first row no top margin and each later row 4 dp.
     */
    private fun createCommentView(info: CommentInfo, isFirst: Boolean) = ItemRecommendCommentBinding
        .inflate(LayoutInflater.from(context), this, false).apply {
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.topMargin = if (isFirst) 0 else DisplayUtils.dipToPx(context, 4f)
            root.layoutParams = params

            BaseHhzImageLoader.loadImage(ivCommentAvatar, info.user_info.avatar)

            // The colour span covers exactly this prefix; nick "Ann" gives "Ann: ", so the span
            // runs from 0 to 5.
            val userName = info.user_info.nick + ": "
            tvComment.setDraweeSpanStringBuilder(
                EmojiLoader
                    .applyEmojis(
                        tvComment.context, DraweeSpanStringBuilder(userName + info.comment.content)
                            .apply {
                                setSpan(
                                    ForegroundColorSpan(
                                        ContextCompat.getColor(
                                            tvComment.context,
                                            R.color.comm_color
                                        )
                                    ), 0, userName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                    )
            )
        }.root

    /**
     * Null or empty input leaves the layout with no rows, because the old rows are removed first.
     */
    fun setComments(list: List<CommentInfo>?) {
        removeAllViews()
        list ?: return
        if (list.isEmpty()) return
        list.forEachIndexed { index, commentInfo ->
            addView(createCommentView(commentInfo, index == 0))
        }
    }

    /**
     * Stored under `R.id.tag_item`, which leaves the view's default tag untouched.
     */
    fun setItemTag(tag: Any) {
        setTag(R.id.tag_item, tag)
    }

}
