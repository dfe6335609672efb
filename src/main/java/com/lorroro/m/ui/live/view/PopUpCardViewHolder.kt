/*
 * Shows content cards one at a time in a pop-up that scales in around a fixed pivot, stays for
 * five seconds, then scales out. enqueue appends to a queue and starts a card only when the card
 * layout is GONE. The last frame of the show animator posts a delayed hide. The last frame of the
 * hide animator either pops and shows the next queued card or sets the layout GONE again. So the
 * layout's visibility is the shared flag that tells enqueue whether a card cycle is running.
 * bindCard fills the views for each content type through one ConstraintSet, and destroy stops
 * further cycles.
 */
package com.lorroro.m.ui.live.view

import com.lorroro.mobile.utils.getVideoUrl
import com.lorroro.mobile.utils.getPicUrlById
import android.animation.ValueAnimator
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import analysis.AnalysisReporter
import com.entity.ContentInfo
import com.facebook.drawee.span.SimpleDraweeSpanTextView
import com.lorroro.emoji.setEmojiText
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.mobile.utils.PriceUtils
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.jakewharton.rxbinding3.view.clicks
import java.util.LinkedList
import java.util.concurrent.TimeUnit

/**
 * pivotX and pivotY are in cardLayout's coordinates and are applied again on every animation
 * frame. listener receives the scale of each frame.
 */
class PopUpCardViewHolder(private val rootView: View,
                          private val pivotX: Float,
                          private val pivotY: Float,
                          clickListener: View.OnClickListener,
                          private val listener: AnimationChangeListener? = null) {
    private val cardLayout: ConstraintLayout = rootView.findViewById(R.id.clCard)
    private val typeText: TextView = rootView.findViewById(R.id.tvCardType)
    private val coverImage: HhzImageView = rootView.findViewById(R.id.ivCard)
    private val avatarImage: HhzImageView = rootView.findViewById(R.id.ivCardAvatar)
    private val nameText: TextView = rootView.findViewById(R.id.tvCardName)
    private val wikiPriceText: TextView = rootView.findViewById(R.id.tvCardWikiPrice)
    private val priceText: TextView = rootView.findViewById(R.id.tvCardPrice)
    private val courseCountText: TextView = rootView.findViewById(R.id.tvCardCourseCount)
    private val titleText: SimpleDraweeSpanTextView = rootView.findViewById(R.id.tvCardTitle)

    /**
     * Used as a first-in, first-out queue: add appends at the tail and pop takes from the head, so
     * cards show in the order they were enqueued.
     */
    private var cardStack = LinkedList<ContentInfo>()
    /**
     * Set only by destroy. It is checked when a hide finishes, so no further queued card is
     * started after that.
     */
    private var destroyed = false

    init {
        // throttleFirst forwards only the first click in each three-second window and drops the
        // rest, so rapid taps reach clickListener once.
        rootView.clicks().throttleFirst(3, TimeUnit.SECONDS).subscribe {
            clickListener.onClick(rootView)
        }

        // Starting GONE lets the first enqueue show its card at once.
        cardLayout.visibility = View.GONE
    }

    /**
     * Lazy, so the animator is built on the first show, after construction, when the showListener
     * delegate already exists. The same animator is reused for every card.
     */
    private val showAnimator: ValueAnimator by lazy {
        val animator = ValueAnimator.ofFloat(0F, 1F)
        animator.duration = 500
        animator.addUpdateListener(showListener)
        animator
    }

    private val hideAnimator: ValueAnimator by lazy {
        val animator = ValueAnimator.ofFloat(1F, 0F)
        animator.duration = 500
        animator.addUpdateListener(hideListener)
        animator
    }

    /**
     * Posted 5000 ms after a card is fully shown. destroy removes it so it cannot fire afterwards.
     */
    private val dismissRunnable = Runnable {
        startHideIfVisible()
    }

    /**
     * The guard keeps a hide from running on a card that is already GONE.
     */
    private fun startHideIfVisible() {
        if (cardLayout.visibility == View.VISIBLE) {
            hideAnimator.start()
        }
    }

    /**
     * Runs on every frame of the show animation. Visibility is set here rather than before start,
     * so the layout turns VISIBLE on the first frame. The final frame reports exactly 1 and
     * schedules the auto-dismiss.
     */
    private val showListener: ValueAnimator.AnimatorUpdateListener by lazy {
        ValueAnimator.AnimatorUpdateListener {
            val scale = it.animatedValue as Float
            cardLayout.visibility = View.VISIBLE
            cardLayout.scaleX = scale
            cardLayout.scaleY = scale
            cardLayout.pivotX = pivotX
            cardLayout.pivotY = pivotY
            listener?.onProgress(scale)
            if (scale == 1F) {
                rootView.postDelayed(dismissRunnable, 5000)
            }
        }
    }

    /**
     * On the final frame (value 0) the card is scaled to nothing, so the next queued card can be
     * bound and grown in without a visible jump. The layout becomes GONE only when the queue is
     * empty or destroy was called, and that reopens the direct path in enqueue.
     */
    private val hideListener: ValueAnimator.AnimatorUpdateListener by lazy {
        ValueAnimator.AnimatorUpdateListener {
            val scale = it.animatedValue as Float
            cardLayout.scaleX = scale
            cardLayout.scaleY = scale
            cardLayout.pivotX = pivotX
            cardLayout.pivotY = pivotY
            listener?.onProgress(scale)
            if (scale == 0F) {
                if (!cardStack.isEmpty() && !destroyed) {
                    showCard(cardStack.pop())
                } else {
                    cardLayout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Binding comes before starting, so the first frame already shows the new content.
     */
    private fun showCard(info: ContentInfo) {
        bindCard(info)
        showAnimator.start()
    }

    /**
     * While a card is showing or hiding the layout is VISIBLE, so a new item just waits and the
     * hide listener picks it up. Example: enqueue A then B quickly; A shows, B waits, and B grows
     * in as soon as A finishes shrinking.
     */
    fun enqueue(info: ContentInfo) {
        cardStack.add(info)
        if (cardLayout.visibility == View.GONE) {
            showCard(cardStack.pop())
        }
    }

    /**
     * With the update listeners removed, a running animation no longer changes the card, reports
     * progress or pops the queue, so items left in cardStack are not shown.
     */
    fun destroy() {
        destroyed = true
        showAnimator.removeAllUpdateListeners()
        hideAnimator.removeAllUpdateListeners()
        rootView.removeCallbacks(dismissRunnable)
    }

    fun getView(): View {
        return rootView
    }

    /**
     * Reports the item with its statSign and tags rootView with it, so the click handler, which
     * receives rootView, can read the current item. Visibility and cover width go through a
     * ConstraintSet cloned from cardLayout. Constraints not touched here keep their current
     * values, and all changes apply together at the end.
     */
    private fun bindCard(info: ContentInfo) {
        AnalysisReporter.reportViewClick(info.statSign, rootView)
        rootView.setTag(R.id.tag_item, info)
        typeText.text = getTypeLabel(info.type)

        val constraintSet = ConstraintSet().apply {
            clone(cardLayout)
        }
        // Every branch sets the visibility of all five optional views, so nothing shown for the
        // previous card carries over. The cover is 64dp wide except in the branch that reads
        // info.course, where it is 48dp.
        when (info.type) {
            0 -> {
                val photoInfo = info.photo.photo_info
                // The cover URL depends on show_type: an image from image_list for 0, a video for
                // 2, and an empty URL for any other value.
                val url = when (photoInfo.show_type) {
                    0 -> getPicUrlById(photoInfo.image_list, "", 2)
                    2 -> getVideoUrl(photoInfo.video_info, 2)
                    else -> ""
                }

                constraintSet.setVisibility(avatarImage.id, View.VISIBLE)
                constraintSet.setVisibility(nameText.id, View.VISIBLE)
                constraintSet.setVisibility(wikiPriceText.id, View.GONE)
                constraintSet.setVisibility(priceText.id, View.GONE)
                constraintSet.setVisibility(courseCountText.id, View.GONE)
                constraintSet.constrainWidth(coverImage.id, DisplayUtils.dipToPx(rootView.context, 64F))

                val title = if (!TextUtils.isEmpty(info.photo.photo_info.title)) {
                    info.photo.photo_info.title
                } else if (!TextUtils.isEmpty(info.photo.photo_info.remark)) {
                    info.photo.photo_info.remark.replace("\u03a8", "")
                } else {
                    ""
                }

                // Only this branch renders emoji through setEmojiText; the others assign plain
                // text.
                titleText.setEmojiText(title)
                BaseHhzImageLoader.loadImage(coverImage, url)
                BaseHhzImageLoader.loadImage(avatarImage, info.photo.user_info.avatar)
                nameText.text = info.photo.user_info.nick
            }
            1 -> {
                BaseHhzImageLoader.loadImage(coverImage, info.article.article_info.cover_pic_url)
                titleText.text = info.article.article_info.title
                BaseHhzImageLoader.loadImage(avatarImage, info.article.user_info.avatar)
                nameText.text = info.article.user_info.nick

                constraintSet.setVisibility(avatarImage.id, View.VISIBLE)
                constraintSet.setVisibility(nameText.id, View.VISIBLE)
                constraintSet.setVisibility(wikiPriceText.id, View.GONE)
                constraintSet.setVisibility(priceText.id, View.GONE)
                constraintSet.setVisibility(courseCountText.id, View.GONE)
                constraintSet.constrainWidth(coverImage.id, DisplayUtils.dipToPx(rootView.context, 64F))
            }
            5 -> {
                BaseHhzImageLoader.loadImage(coverImage, info.blank.blank_info.cover_pic_url)
                titleText.text = info.blank.blank_info.title
                BaseHhzImageLoader.loadImage(avatarImage, info.blank.user_info.avatar)
                nameText.text = info.blank.user_info.nick

                constraintSet.setVisibility(avatarImage.id, View.VISIBLE)
                constraintSet.setVisibility(nameText.id, View.VISIBLE)
                constraintSet.setVisibility(wikiPriceText.id, View.GONE)
                constraintSet.setVisibility(priceText.id, View.GONE)
                constraintSet.setVisibility(courseCountText.id, View.GONE)
                constraintSet.constrainWidth(coverImage.id, DisplayUtils.dipToPx(rootView.context, 64F))
            }
            2 -> {
                BaseHhzImageLoader.loadImage(coverImage, info.guide.guide_info.cover_pic_url)
                titleText.text = info.guide.guide_info.title
                BaseHhzImageLoader.loadImage(avatarImage, info.guide.user_info.avatar)
                nameText.text = info.guide.user_info.nick

                constraintSet.setVisibility(avatarImage.id, View.VISIBLE)
                constraintSet.setVisibility(nameText.id, View.VISIBLE)
                constraintSet.setVisibility(wikiPriceText.id, View.GONE)
                constraintSet.setVisibility(priceText.id, View.GONE)
                constraintSet.setVisibility(courseCountText.id, View.GONE)
                constraintSet.constrainWidth(coverImage.id, DisplayUtils.dipToPx(rootView.context, 64F))
            }
            1800 -> {
                BaseHhzImageLoader.loadImage(coverImage, info.course.course_info.teacher_img)
                titleText.text = info.course.course_info.title
                // Price and chapter count are joined to fixed text around the raw field values,
                // with no formatting.
                priceText.text = "￥" + info.course.course_info.price
                courseCountText.text = "共" + info.course.course_info.chapter_num + "节课"

                constraintSet.setVisibility(avatarImage.id, View.GONE)
                constraintSet.setVisibility(nameText.id, View.GONE)
                constraintSet.setVisibility(wikiPriceText.id, View.GONE)
                constraintSet.setVisibility(priceText.id, View.VISIBLE)
                constraintSet.setVisibility(courseCountText.id, View.VISIBLE)
                constraintSet.constrainWidth(coverImage.id, DisplayUtils.dipToPx(rootView.context, 48F))
            }
            1202 -> {
                constraintSet.constrainWidth(coverImage.id, DisplayUtils.dipToPx(rootView.context, 64F))
                constraintSet.setVisibility(priceText.id, View.GONE)
                constraintSet.setVisibility(courseCountText.id, View.GONE)
                constraintSet.setVisibility(wikiPriceText.id, View.VISIBLE)
                constraintSet.setVisibility(avatarImage.id, View.GONE)
                constraintSet.setVisibility(nameText.id, View.GONE)
                // wiki may be null; in that case the cover loads an empty URL and the title
                // becomes null.
                BaseHhzImageLoader.loadImage(coverImage, info.wiki?.cover_img ?: "")
                titleText.text = info.wiki?.title
                info.wiki?.let {
                    // A max price of 0.0 clears the label. A differing min and max show a range;
                    // for example, min 99 and max 199 give the two formatted prices joined by a
                    // dash. Equal prices show one value.
                    if (it.actual_max_price == 0.0) {
                        wikiPriceText.text = ""
                    } else if (it.actual_max_price != it.actual_min_price) {
                        wikiPriceText.text = wikiPriceText.context.getString(R.string.wiki_card_price, PriceUtils.formatPriceSmart(it.actual_min_price) + "-" + PriceUtils.formatPriceSmart(it.actual_max_price))
                    } else {
                        wikiPriceText.text = wikiPriceText.context.getString(R.string.wiki_card_price, PriceUtils.formatPriceSmart(it.actual_max_price))
                    }
                }
            }
            else -> {
                constraintSet.constrainWidth(coverImage.id, DisplayUtils.dipToPx(rootView.context, 64F))
                constraintSet.setVisibility(avatarImage.id, View.GONE)
                constraintSet.setVisibility(nameText.id, View.GONE)
                constraintSet.setVisibility(priceText.id, View.GONE)
                constraintSet.setVisibility(courseCountText.id, View.GONE)
                constraintSet.setVisibility(wikiPriceText.id, View.GONE)
                // Unknown types clear the cover and title, so content from the previous card is
                // not left visible.
                BaseHhzImageLoader.loadImage(coverImage, "")
                titleText.text = ""
            }
        }

        // Applies all collected visibility and width changes to cardLayout in one step.
        constraintSet.applyTo(cardLayout)
    }

    /**
     * Gives a label for each type code that bindCard handles, and an empty label for any other
     * code.
     */
    private fun getTypeLabel(type: Int): String =
            when (type) {
                0 -> "动态"
                1 -> "整屋"
                5 -> "文章"
                2 -> "指南"
                1800 -> "课程"
                1202 -> "商品"
                else -> ""
            }

    /**
     * Progress is the current scale: it rises from 0 to 1 while a card shows and falls from 1 to 0
     * while it hides.
     */
    interface AnimationChangeListener {
        /**
         * @param progress 从0到1
         */
        fun onProgress(progress: Float)
    }
}
