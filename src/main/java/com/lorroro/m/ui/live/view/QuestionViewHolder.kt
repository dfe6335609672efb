/*
 * Shows live chat items one at a time on a single card view. addQuestion queues each item and,
 * while the card is hidden, pops one and shows it at once. showQuestion fills the text, avatar and
 * background, then slides the card in. When the slide ends, hideRunnable is posted; it fades the
 * card out. When the fade ends, the card takes the next queued item or goes GONE. destroy stops
 * both animations, drops their listeners and removes the pending hide, so nothing further runs on
 * the view.
 */
package com.lorroro.m.ui.live.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.core.content.ContextCompat
import com.entity.LiveChatInfo
import com.facebook.drawee.span.DraweeSpanStringBuilder
import com.facebook.drawee.span.SimpleDraweeSpanTextView
import com.facebook.widget.text.span.BetterImageSpan
import com.lorroro.emoji.loader.EmojiLoader
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import java.util.LinkedList

class QuestionViewHolder(private val view: View, private val clickListener: View.OnClickListener?,
                         private val position: Int) {

    val commentView: SimpleDraweeSpanTextView = view.findViewById(R.id.tvComment)
    val avatarView: HhzImageView = view.findViewById(R.id.ivAvatar)

    private val dp1 by lazy {
        DisplayUtils.dipToPx(view.context, 1f)
    }
    private val questionQueue = LinkedList<LiveChatInfo>()
    /**
     * Start offset of the slide-in, left of the resting place: 75% of the screen width minus 8dp.
     * For example, a 1080px screen where 8dp is 24px gives -810 + 24 = -786px.
     */
    private val questionTransX: Float by lazy {
        -DisplayUtils.getScreenWidth() * 0.75f + DisplayUtils.dipToPx(view.context, 8f)
    }

    /**
     * Posted from the slide-in end callback and removed in destroy, so the fade can be cancelled
     * before it starts.
     */
    private val hideRunnable = Runnable {
        startHideAnimation()
    }
    /**
     * Created on first show and reused for every item; it moves only horizontally, ending at the
     * card's laid-out position.
     */
    private val showCardAnimator: TranslateAnimation by lazy {
        val tMoveAnim = TranslateAnimation(questionTransX, 0f, 0f, 0f)
        tMoveAnim.duration = 300L
        tMoveAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // showQuestion sets this tag before starting the animation, so it names the item
                // that just slid in.
                val item = view.getTag(R.id.tag_item) as? LiveChatInfo
                // system messages stay on screen for a shorter time
                val hideDelay = if (item != null && TextUtils.equals(item.type, "systemMsg")) 5000L else 10000L
                // The delay is counted from the end of the slide, not from the call to
                // addQuestion.
                view.postDelayed(hideRunnable, hideDelay)
            }
        })
        tMoveAnim
    }
    /**
     * Fades the whole card from opaque to transparent; its end callback drives the queue forward.
     */
    private val hideCardAnimator: AlphaAnimation by lazy {
        val tMoveAnim = AlphaAnimation(1f, 0f)
        tMoveAnim.duration = 300L
        tMoveAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Cleared so a slide-in end callback can no longer read the old item as the one on
                // screen.
                view.setTag(R.id.tag_item, null)
                // GONE makes isVisible false, so the next addQuestion shows its item directly
                // instead of waiting in the queue.
                if (questionQueue.isEmpty() || isDestroyed) {
                    view.visibility = View.GONE
                } else {
                    // pop takes from the head and add appends at the tail, so items show in the
                    // order they arrived.
                    val question = questionQueue.pop()
                    showQuestion(question)
                }
            }
        })
        tMoveAnim
    }

    /**
     * Starting hidden makes the first addQuestion show its item immediately.
     */
    init {
        view.visibility = View.GONE
    }

    private var isDestroyed = false

    private fun startHideAnimation() {
        view.startAnimation(hideCardAnimator)
    }

    /**
     * Precondition: the card is free, either hidden or at the end of a fade. The card is made
     * visible before binding, and the show animation is started last.
     */
    private fun showQuestion(question: LiveChatInfo) {
        view.visibility = View.VISIBLE
        view.setTag(R.id.tag_item, question)
        view.setOnClickListener(clickListener)
        // System messages show their content alone, with no avatar and no nickname prefix.
        if (TextUtils.equals(question.type, "systemMsg")) {
            avatarView.visibility = View.GONE
            val displayText = question.content
            val spannableBuilder = DraweeSpanStringBuilder(displayText)
            // The previous builder is detached before a new one is set, so its drawee spans are
            // released from the text view.
            commentView.detachCurrentDraweeSpanStringBuilder()
            val builder = EmojiLoader.applyEmojis(view.context, spannableBuilder)
            commentView.setDraweeSpanStringBuilder(builder)
            commentView.background = ContextCompat.getDrawable(view.context, R.drawable.bg_main_blue_corner_14_transparent_20)

        } else {
            // The leading '#' is only a character for the image span to cover. For example, nick
            // "Ann" gives "#Ann: hi".
            val name = question.nick + ": "
            val displayText = "#$name${question.content}"
            val spannableBuilder = DraweeSpanStringBuilder(displayText)
            // transparent placeholder in front of the text, leaving room for the avatar
            val image = ColorDrawable(Color.TRANSPARENT)
            // 24dp wide and 1dp tall. Only the width matters, as horizontal space for the avatar
            // view that sits over the text; at 3px per dp it is 72px.
            image.setBounds(0, 0, 24 * dp1, dp1)
            spannableBuilder.setSpan(BetterImageSpan(image, BetterImageSpan.ALIGN_CENTER), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            BaseHhzImageLoader.loadImage(avatarView, question.avatar)
            avatarView.visibility = View.VISIBLE
            val foregroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(view.context, R.color.main_blue_color))
            // Colours the nickname and its ": ". For "Ann", name is "Ann: " with length 5, so the
            // span covers indices 1 to 5 and leaves index 0 (the placeholder) and the content
            // uncoloured.
            spannableBuilder.setSpan(
                    foregroundColorSpan,
                    1, name.length + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            commentView.detachCurrentDraweeSpanStringBuilder()
            val builder = EmojiLoader.applyEmojis(view.context, spannableBuilder)
            commentView.setDraweeSpanStringBuilder(builder)
            commentView.background = ContextCompat.getDrawable(view.context, R.drawable.bg_blue_corner_14_transparent_20)
        }
        startShowAnimation()
    }

    private fun isVisible() = view.visibility == View.VISIBLE

    private fun startShowAnimation() {
        view.visibility = View.VISIBLE
        view.startAnimation(showCardAnimator)
    }

    /**
     * While a card is on screen, the item only waits in the queue. The hide callback picks it up
     * after the current item fades.
     */
    fun addQuestion(question: LiveChatInfo) {
        questionQueue.add(question)
        if (!isVisible()) {
            val data = questionQueue.pop()
            showQuestion(data)
        }
    }

    /**
     * Cancelling alone could still fire end callbacks. Clearing the listeners keeps them from
     * posting a hide or popping the next item.
     */
    fun destroy() {
        isDestroyed = true
        showCardAnimator.cancel()
        hideCardAnimator.cancel()
        showCardAnimator.setAnimationListener(null)
        hideCardAnimator.setAnimationListener(null)
        view.removeCallbacks(hideRunnable)
    }
}
