/*
 * Shows a vertical list of comment rows inside a layout inflated from item_feed_comment. Each row
 * has an avatar and the commenter's nick, followed by the comment content passed through
 * EmojiLoader. setComments clears the container and builds one row per comment. The style flag is
 * read while each row is built, so it must be set before setComments to affect those rows.
 */
package com.lorroro.m.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.entity.CommentInfo
import com.facebook.drawee.span.DraweeSpanStringBuilder
import com.lorroro.emoji.loader.EmojiLoader
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemRecommendCommentBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.jakewharton.rxbinding3.view.clicks
import java.util.concurrent.TimeUnit

class FeedCommentLayout : RelativeLayout {
    /**
     * Taken from the mainLayout id in initView. If that lookup returns null, setComments has
     * nothing to add rows to.
     */
    private var commentContainer: LinearLayout? = null
    var isCircleCommentStyle = true

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * Inflated with attachToRoot false so that this method can assign LinearLayout params, and the
     * caller adds the row. The first row gets no top margin; every later row gets 8dp.
     */
    private fun createCommentView(info: CommentInfo, isFirst: Boolean): ConstraintLayout {
        val binding: ItemRecommendCommentBinding = ItemRecommendCommentBinding.inflate(
            LayoutInflater.from(context),
            commentContainer,
            false
        )

        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = if (isFirst) 0 else DisplayUtils.dipToPx(context, 8f)
        binding.root.layoutParams = layoutParams
        // Circle style makes the avatar a 16dp square and uses a different text color.
        if (isCircleCommentStyle) {
            val sdLp = binding.ivCommentAvatar.layoutParams
            sdLp.width = DisplayUtils.dipToPx(context, 16f)
            sdLp.height =  DisplayUtils.dipToPx(context, 16f)
            binding.ivCommentAvatar.layoutParams = sdLp
            binding.tvComment.setTextColor(ContextCompat.getColor(context, R.color.color_66))
        }
        BaseHhzImageLoader.loadImage(binding.ivCommentAvatar, info.user_info.avatar)

        // The span covers 0 until cNick.length, so only the prefix is colored. For example, nick
        // "Ann" gives "Ann: ", five characters, so indices 0 to 4 are colored and the content that
        // follows is not.
        val cNick = info.user_info.nick + ": "
        binding.tvComment.setDraweeSpanStringBuilder(
            EmojiLoader.applyEmojis(
                binding.tvComment.context,
                DraweeSpanStringBuilder(cNick + info.comment.content).apply {
                    setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                binding.tvComment.context,
                                if (isCircleCommentStyle) {
                                    R.color.color_999999
                                } else {
                                    R.color.comm_color
                                }
                            )
                        ), 0, cNick.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                },
            )
        )
        return binding.root
    }

    private fun initView() {
        val layout = LayoutInflater.from(context).inflate(R.layout.item_feed_comment, this, true)
        commentContainer = layout.findViewById(R.id.mainLayout)

    }

    /**
     * Only stores the flag; rows that already exist keep their look until setComments runs again.
     */
    fun isCircleStyle(isCircleStyle: Boolean) {
        this.isCircleCommentStyle = isCircleStyle
    }

    fun setComments(comments: List<CommentInfo>?) {
        commentContainer?.removeAllViews()
        // A null or empty list leaves the container empty after the removal above.
        comments?.takeIf { it.isNotEmpty() }?.forEachIndexed { index, commentInfo ->
            commentContainer?.addView(createCommentView(commentInfo, index == 0))
        }
    }

    fun setItemTag(tag: Any) {
        // Stored under the R.id.tag_item key, which is separate from the plain view tag.
        setTag(R.id.tag_item, tag)
    }

    @SuppressLint("CheckResult")
    fun setViewOnClickListener(listener: View.OnClickListener?) {
        // throttleFirst passes the first click and then drops further clicks for three seconds.
        // The listener receives this layout, not the row that was tapped.
        clicks().throttleFirst(3, TimeUnit.SECONDS).subscribe {
            listener?.onClick(this)
        }
    }
}
