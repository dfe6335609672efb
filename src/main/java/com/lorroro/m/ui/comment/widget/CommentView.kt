/*
 * Shows one comment as a list row: author header, time and area line, rich text body, like
 * counter, a preview of up to two replies and a quoted parent comment. setCommentInfo drives
 * everything: it stores the comment, tags the child views and wires the click listeners, fills
 * every widget from the data, then binds a DataChangeBinder whose callback refreshes only the like
 * counter. Taps are not handled here; each one posts the tagged CommentInfo to a LiveData on a
 * CommentViewModel shared through the hosting context. setCommentInfo must run before any listener
 * or the binder callback can fire, because commentInfo is lateinit.
 */
package com.lorroro.m.ui.comment.widget

import android.content.Context
import android.text.Spannable
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.entity.AtEvent
import com.entity.CommentInfo
import com.facebook.drawee.span.DraweeSpanStringBuilder
import com.facebook.drawee.span.SimpleDraweeSpanTextView
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.widget.CenteredImageSpan
import com.lorroro.lib.widget.textview.rich.ClickableRichSpan
import com.lorroro.m.R
import com.lorroro.m.databinding.ViewCommentBinding
import com.lorroro.mobile.utils.RichTextSpans
import com.lorroro.mobile.utils.TimeUtils
import com.lorroro.mobile.utils.ViewStateHelper
import com.lorroro.m.vmmaping.CommentLikeEntity
import com.lorroro.m.vmmaping.DataChangeBinder
import com.lorroro.m.vmmaping.applyCommentLike
import com.lorroro.m.vmmaping.toCommentLikeEntity
import kotlin.jvm.internal.Ref
import com.lorroro.mobile.utils.SpanLinkMovementMethod
import org.apache.commons.lang3.StringUtils

class CommentView constructor(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {

    private val binding = ViewCommentBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Assigned only in setCommentInfo; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var commentInfo: CommentInfo
    private val weakReferenceEntity = DataChangeBinder()

    /**
     * Resolved on first tap, so the view's context must be a ViewModelStoreOwner or the cast
     * throws then; every CommentView in the same owner shares one CommentViewModel instance.
     */
    private val commentViewModel: CommentViewModel by lazy {
        ViewModelProvider(context as ViewModelStoreOwner).get(CommentViewModel::class.java)
    }

    /**
     * Exposes the binder so outside code can push like changes into this row through the callback
     * set in setCommentInfo.
     */
    fun getWeakReferenceEntity(): DataChangeBinder = weakReferenceEntity

    /**
     * initView must run before initViewState: it sets the tags that the listeners read, and both
     * steps need commentInfo assigned first.
     */
    fun setCommentInfo(commentInfo: CommentInfo) {
        this.commentInfo = commentInfo

        initView()
        initViewState()

        weakReferenceEntity.bind(commentInfo.toCommentLikeEntity())
        // The callback copies the pushed like state into commentInfo, then repeats initViewState's
        // counter logic so the text and selected state follow the model without a full rebind.
        weakReferenceEntity.setCallback {
            it as CommentLikeEntity
            commentInfo.applyCommentLike(it)
            if (commentInfo.comment.like_num > 0) {
                binding.tvLikeNum.setText(ViewStateHelper.formatCountWan(commentInfo.comment.like_num))
            } else {
                binding.tvLikeNum.setText("")
            }
            binding.tvLikeNum.isSelected = commentInfo.comment.is_like == 1
        }
    }

    /**
     * Sets the same CommentInfo as the tag on every clickable child, then attaches listeners that
     * each post it to a different LiveData on the view model.
     */
    private fun initView() {

        binding.root.setTag(R.id.tag_item, commentInfo)
        binding.tvLikeNum.setTag(R.id.tag_item, commentInfo)
        binding.tvUName.setTag(R.id.tag_item, commentInfo)
        binding.ivUIcon.setTag(R.id.tag_item, commentInfo)
        binding.rlReComment.setTag(R.id.tag_item, commentInfo)

        // listeners use the comment stored in the root view's tag
        val commentInfo = binding.root.getTag(R.id.tag_item) as CommentInfo

        binding.root.setOnClickListener {
            commentViewModel.parentComment.postValue(commentInfo)
        }

        binding.root.setOnLongClickListener {
            commentViewModel.rootComment.postValue(commentInfo)
            true
        }

        binding.rlReComment.setOnClickListener {
            commentViewModel.replyComment.postValue(commentInfo)
        }

        binding.ivUIcon.setOnClickListener {
            commentViewModel.deleteComment.postValue(commentInfo)
        }

        binding.tvUName.setOnClickListener {
            commentViewModel.deleteComment.postValue(commentInfo)
        }

        // The animation plays only when the item is not yet selected, that is, on a like and not
        // on an unlike. The like request is posted in both cases.
        binding.tvLikeNum.setOnClickListener {
            if (!binding.tvLikeNum.isSelected) {
                binding.tvLikeNum.startAnim()
            }
            commentViewModel.likeComment.postValue(commentInfo)
        }
    }

    private fun initViewState() {
        // The third argument is true only when the comment's is_owner flag equals 1.
        binding.tvUName.setUser(commentInfo.user_info, false, commentInfo.comment.is_owner == 1)
        binding.tvUArea.text =
            TimeUtils.formatRelativeTimeWithDefault(commentInfo.comment.addtime) + " " + commentInfo.comment.province

        // The avatar is drawn at 30dp square, converted to pixels for the current display density.
        val width = DisplayUtils.dipToPx(binding.ivUIcon.context, 30f)

        binding.ivUIcon.apply {
            setShowLogoPrefix(false)
            setShowUncertified(false)
            setUser(commentInfo.user_info, "", width, width)
        }

        //有@好友列表json时，将json转为List<AtEvent>
        if (!StringUtils.isBlank(commentInfo.comment.mention_list_json)) {
            val gson = GsonFactory.getSingletonGson()
            commentInfo.comment.mention_list = gson.fromJson<ArrayList<AtEvent>>(
                commentInfo.comment.mention_list_json, object : TypeToken<ArrayList<AtEvent>>() {}.type
            )
        }
        RichTextSpans.setCommentText(binding.tvComment, commentInfo.comment)

        // Zero or a negative count shows an empty label instead of "0".
        if (commentInfo.comment.like_num > 0) {
            binding.tvLikeNum.setText(ViewStateHelper.formatCountWan(commentInfo.comment.like_num))
        } else {
            binding.tvLikeNum.setText("")
        }
        binding.tvLikeNum.isSelected = commentInfo.comment.is_like == 1

        // The reply block stays hidden when there is no child object, no list or an empty list.
        // Otherwise its old rows are removed first, so rebinding a reused view does not stack
        // replies.
        if (commentInfo.child == null || commentInfo.child.list == null
            || commentInfo.child.list.size <= 0
        ) {
            binding.rlReComment.visibility = View.GONE
        } else {
            binding.rlReComment.visibility = View.VISIBLE
            binding.llReComment.removeAllViews()
            bindChildComments(binding.llReComment, commentInfo.child)
        }

        // With no replay_info, a parentid that is not empty and not "0" marks a reply whose parent
        // is gone, so the fixed deleted-comment notice is shown in place of the quote.
        if (commentInfo.replay_info == null) {
            if (!TextUtils.isEmpty(commentInfo.comment.parentid)
                && !TextUtils.equals(commentInfo.comment.parentid, "0")
            ) {
                binding.llSecondReComment.visibility = View.VISIBLE
                binding.tvSecondReComment.text = "该评论已被删除"
            } else {
                binding.llSecondReComment.visibility = View.GONE
            }
        } else {
            binding.llSecondReComment.visibility = View.VISIBLE
            var str = commentInfo.replay_info.comment.content
            // The "nick: " prefix is written back into the model's content. The startsWith check
            // stops a second rebind of the same object from adding the prefix again.
            if (!str.startsWith(commentInfo.replay_info.user_info.nick + ": ")) {
                val sb = DraweeSpanStringBuilder(commentInfo.replay_info.user_info.nick)
                sb.append(": ")
                sb.append(commentInfo.replay_info.comment.content)
                str = sb.toString()
                commentInfo.replay_info.comment.content = str
            }

            // The previous Fresco span builder is detached before a new one is set, so a reused
            // row gives up the images of its old text.
            binding.tvSecondReComment.detachCurrentDraweeSpanStringBuilder()
            binding.tvSecondReComment.setDraweeSpanStringBuilder(
                RichTextSpans.buildCommentSpans(
                    binding.llSecondReComment.context,
                    commentInfo.replay_info.comment
                )
            )
        }
    }

    /**
     * Builds one text row per shown reply as "nick [owner badge] reply-to nick [badge]：body".
     * Example: nick "Ann", owner, reply to "Bob": "Ann " gives 4, the two-character owner label
     * fills 4..6 and gets a badge image span, " " gives 7, the reply word plus space gives 10,
     * "Bob" gives 13 so spanStart=10 and spanEnd=13, then " " and "：" give 15.
     */
    private fun bindChildComments(llReComment: LinearLayout, childCommentInfo: CommentInfo.ChildCommentInfo) {
        // The two badge spans are created once per call and reused for every shown row. User types
        // "1", "2", "3" and "5" get spanUserInfo; all other types get spanAuthor.
        val spanUserInfo = CenteredImageSpan(context, R.mipmap.ich_comment_zz)
        val spanAuthor = CenteredImageSpan(context, R.mipmap.ich_comment_wz)

        // These hold the replied-to nick's range. They are read only in an iteration that also
        // wrote them, because both blocks check the same replay_info condition.
        val spanStart = Ref.IntRef()
        val spanEnd = Ref.IntRef()
        childCommentInfo.list.forEachIndexed { idx, it ->
            // only the first two replies are shown
            if (idx >= 2) return@forEachIndexed

            val b: DraweeSpanStringBuilder = DraweeSpanStringBuilder(it.user_info.nick)
            b.append(" ")
            if (it.comment.is_owner == 1) {
                b.append("楼主")
                if (it.user_info.type == "2" || it.user_info.type == "1" || it.user_info.type == "3" || it.user_info.type == "5") {
                    b.setSpan(spanUserInfo, b.length - 2, b.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    b.setSpan(spanAuthor, b.length - 2, b.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                b.append(" ")
            }
            if (it.replay_info != null && it.replay_info.user_info != null) {
                b.append("回复").append(" ")
                b.append(it.replay_info.user_info.nick)
                spanStart.element = b.length - it.replay_info.user_info.nick.length
                spanEnd.element = b.length
                b.append(" ")

                if (it.replay_info.comment != null && it.replay_info.comment.is_owner == 1) {
                    b.append("楼主")
                    if (it.replay_info.user_info.type == "2" || it.replay_info.user_info.type == "1" || it.replay_info.user_info.type == "3" || it.replay_info.user_info.type == "5") {
                        b.setSpan(spanUserInfo, b.length - 2, b.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } else {
                        b.setSpan(spanAuthor, b.length - 2, b.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    b.append(" ")
                }
            }
            b.append("：")

            // Range 0 to nick length covers the author's nick. A tap posts that user's uid to
            // toastMessage, and updateDrawState drops the underline and paints the nick gray.
            b.setSpan(object : ClickableRichSpan() {
                override fun onClick(widget: View) {
                    commentViewModel.toastMessage.postValue(it.user_info.uid)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = ContextCompat.getColor(context, R.color.color_999999)
                }
            }, 0, it.user_info.nick.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

            if (it.replay_info != null && it.replay_info.user_info != null) {
                b.setSpan(object : ClickableRichSpan() {
                    override fun onClick(widget: View) {
                        commentViewModel.toastMessage.postValue(it.replay_info.user_info.uid)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.color = ContextCompat.getColor(context, R.color.color_999999)
                    }
                }, spanStart.element, spanEnd.element, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }

            // Example: a 15-character prefix shifts a link placeholder that starts at 0 in the
            // comment's own text to 15 in b.
            val linkOffset = b.length
            b.append(RichTextSpans.replaceLinksWithPlaceholder(it.comment))
            // The placeholders' starts count from the comment's own text, which follows the nick
            // and reply prefix in b.
            it.comment.links?.forEach { link -> for (i in link.starts.indices) link.starts[i] += linkOffset }

            // The row is added to the layout before the builder is set. Only the first row gets no
            // top margin.
            val tip = createCommentTextView(idx == 0)
            llReComment.addView(tip)
            tip.detachCurrentDraweeSpanStringBuilder()
            tip.setDraweeSpanStringBuilder(RichTextSpans.applyCommentSpans(context, it.comment, b))
            // The focusable, clickable and long-clickable flags are cleared after the movement
            // method is set, because setting a movement method can turn them back on. That way
            // span taps still work while other taps and long presses go to the parent.
            tip.movementMethod = SpanLinkMovementMethod.getInstance()
            tip.isFocusable = false
            tip.isClickable = false
            tip.isLongClickable = false
        }
        // total is the full reply count from the data, not the list size, so the expand row shows
        // whenever more than two replies exist, even if fewer were sent in the list.
        if (childCommentInfo.total > 2) {
            val tip = createCommentTextView(false, Gravity.START)
            tip.setTextColor(tip.resources.getColor(R.color.color_999999))
            tip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            tip.text = "展开" + childCommentInfo.total + "条回复 >"
            llReComment.addView(tip)
        }
    }

    /**
     * Creates a 14dp text row that fills the parent's width. Rows after the first get an 8dp top
     * margin, and the gravity argument is applied to both the layout params and the text
     * alignment.
     */
    private fun createCommentTextView(isFirst: Boolean, gravity: Int = Gravity.START): SimpleDraweeSpanTextView {
        val tip = SimpleDraweeSpanTextView(context)
        val tipLp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
        )
        if (!isFirst) {
            tipLp.setMargins(0, DisplayUtils.dipToPx(context, 8f), 0, 0)
        } else {
            tipLp.setMargins(0, 0, 0, 0)
        }
        tipLp.gravity = gravity
        tip.layoutParams = tipLp
        tip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        tip.setTextColor(tip.resources.getColor(R.color.color_33))
        tip.gravity = gravity
        tip.setLineSpacing(0f, 1.2f)
        return tip
    }
}
