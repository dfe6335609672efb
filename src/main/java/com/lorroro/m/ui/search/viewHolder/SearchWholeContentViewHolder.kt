/*
 * Binds one search result card in a waterfall list. bind picks a cover URL and aspect ratio by
 * content type, loads the image, sets the selection checkbox, and stores the item, position and
 * analysis info as view tags. Every tap on the card goes through scheduleClick, which records tap
 * times and posts dispatchClick 300 ms later. dispatchClick compares the last two tap times to
 * tell a single tap from a double tap. lastClickTime, prevClickTime and the handler are the state
 * those two methods share, and dispatchClick reads back the tag_item that bind stores.
 */
package com.lorroro.m.ui.search.viewHolder

import com.lorroro.mobile.utils.onUpdateFinished
import com.lorroro.mobile.utils.isEditMode
import com.lorroro.mobile.utils.isSelected
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.PhotoListInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.account.api.isLoggedIn
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.widget.Corner
import com.lorroro.m.R
import com.lorroro.mobile.utils.RandomColorUtils
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class SearchWholeContentViewHolder(itemView: View, private val onClickListener: View.OnClickListener, fromAnalysisInfo: FromAnalysisInfo? = null) : RecyclerView.ViewHolder(itemView) {
    var photoView: HhzImageView
    var goodsImage: ImageView
    var likeAnim: LottieAnimationView
    var topicBgView: HhzImageView?
    var shadowBgView: HhzImageView?
    var selectCheckBox: CheckBox?
    private var lastClickTime: Long = 0
    /**
     * Time of the tap before lastClickTime; dispatchClick also sets it equal to lastClickTime once
     * a tap has been handled, which marks that nothing is left to dispatch.
     */
    private var prevClickTime: Long = 0
    var corner: Corner? = null
    /**
     * When no info is passed, init replaces it with a new FromAnalysisInfo with act_from set, so
     * the tag_analysis tag written in bind is never null.
     */
    private var fromAnalysisInfo: FromAnalysisInfo? = fromAnalysisInfo

    /**
     * Holds the delayed dispatchClick runnables; dispatchClick clears all of them so that one
     * pending run handles a whole tap pair.
     */
    private val handler = Handler()

    init {
        photoView = itemView.findViewById<View>(R.id.iv_photo) as HhzImageView
        topicBgView = itemView.findViewById(R.id.iv_topic_bg)
        shadowBgView = itemView.findViewById(R.id.iv_shadow_bg)
        goodsImage = itemView.findViewById<View>(R.id.iv_goods) as ImageView
        likeAnim = itemView.findViewById<View>(R.id.ivLikeAnim) as LottieAnimationView
        selectCheckBox = itemView.findViewById(R.id.ivSelected)
        corner = itemView.findViewById(R.id.corner)
        likeAnim.onUpdateFinished(null)

        if (this.fromAnalysisInfo == null) {
            this.fromAnalysisInfo = FromAnalysisInfo()
            this.fromAnalysisInfo!!.act_from = "SearchSuggestRelate"
        }
    }

    fun bindItem(info: ContentInfo, aspectRatio: Int, position: Int) {
        // Only the first two positions get a 5 dp top gap, and only when aspectRatio is 0; every
        // other bind resets padding to zero because recycled views keep the padding of their last
        // item.
        if (aspectRatio == 0 && (position == 0 || position == 1)) {
            itemView.setPadding(0, DisplayUtils.dipToPx(itemView.context, 5f), 0, 0)
        } else {
            itemView.setPadding(0, 0, 0, 0)
        }
        bind(info, position)

    }


    fun bind(info: ContentInfo, position: Int) {
        shadowBgView!!.visibility = View.GONE
        // The listener is set again on each bind, and every tap is routed through scheduleClick
        // rather than straight to onClickListener so that a double tap can be detected.
        itemView.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            val v = it
            scheduleClick(v, onClickListener)
        }
        updateSelectState(info)
        val image: String = when (info.type) {
            5 -> {
                info.blank.blank_info.cover_pic_url.also {
                    // The ratio is height over width read from the URL, raised to at least 3/4: a
                    // cover 1000 wide by 600 high gives 0.6 and is shown at 0.75, while 600 by 900
                    // keeps 1.5.
                    val height = BitmapUtils.getImageHeight(it).toFloat()
                    val width = BitmapUtils.getImageWidth(it).toFloat()
                    val ratio = height / width
                    photoView.setAspectRatio(if (ratio < 3 / 4f) 3 / 4f else ratio)
                }
            }
            2 -> {
                info.guide.guide_info.cover_pic_url.also {
                    // Same sizing rule as type 5, with a minimum ratio of 3/4.
                    val height = BitmapUtils.getImageHeight(it).toFloat()
                    val width = BitmapUtils.getImageWidth(it).toFloat()
                    val ratio = height / width
                    photoView.setAspectRatio(if (ratio < 3 / 4f) 3 / 4f else ratio)
                }
            }
            1 -> {
                info.article.article_info.cover_pic_url.also {
                    // Articles and type 8 use a fixed ratio of 2f instead of the image's own size.
                    photoView.setAspectRatio(2f)
                }
            }
            8 -> {
                val mockInfo = info.mock.mock_info
                val videoInfo = mockInfo.video_info
                // Type 8 prefers the video's cover when video_info is present, and otherwise uses
                // the item's own pic_url.
                val cover: String = if (videoInfo != null) videoInfo.pic_url else mockInfo.pic_url
                photoView.setAspectRatio(2f)
                cover
            }
            else -> ""
        }
        // With an empty URL, photoView is hidden so the previous bind's image does not show.
        if (image.isNotEmpty()) {
            photoView.visibility = View.VISIBLE
            BaseHhzImageLoader.loadPlaceholderImage(photoView, image, RandomColorUtils.randomColor())
        } else {
            photoView.visibility = View.GONE
        }

        // dispatchClick reads tag_item back off the view to decide whether a double tap plays the
        // like animation.
        itemView.setTag(R.id.tag_item, info)
        itemView.setTag(R.id.tag_position, position)
        itemView.setTag(R.id.tag_analysis, fromAnalysisInfo)
        selectCheckBox!!.setTag(R.id.tag_item, info)
    }

    private fun updateSelectState(info: ContentInfo) {
        // goodsImage is hidden on every bind; the checkbox is shown, with its checked state
        // restored, only for items in edit mode.
        goodsImage.visibility = View.GONE
        if (isEditMode(info)) {
            selectCheckBox!!.visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(selectCheckBox, View.VISIBLE)
            selectCheckBox!!.isChecked = isSelected(info)
        } else {
            selectCheckBox!!.visibility = View.GONE
            VdsAgent.onSetViewVisibility(selectCheckBox, View.GONE)
        }
    }

    // A single tap opens the item; a second tap within 300 ms plays the like animation instead.
    private fun dispatchClick(v: View, clickListener: View.OnClickListener?) {
        // Equal times mean no tap has arrived since the last handled one, so nothing is
        // dispatched.
        if (prevClickTime == lastClickTime) return
        // A gap over 300 ms is a single tap with click type 0. Trace: taps at 1000 and 1200 post
        // runs for 1300 and 1500; at 1300 prev is 1000 and last is 1200, a 200 ms gap, so the
        // double-tap branch runs.
        if (lastClickTime - prevClickTime > 300) {
            itemView.setTag(R.id.tag_click_type, 0)
            clickListener?.onClick(itemView)
        } else {
            val tag = v.getTag(R.id.tag_item)
            // Double taps do nothing when logged out; for a ContentInfo, only types 0, 1, 2, 5, 8
            // and 20 play the animation and send click type 1.
            if (isLoggedIn()) {
                if (tag is PhotoListInfo) {
                    likeAnim.visibility = View.VISIBLE
                    likeAnim.playAnimation()
                    itemView.setTag(R.id.tag_click_type, 1)
                    clickListener?.onClick(itemView)
                } else if (tag is ContentInfo) {
                    if (tag.type == 0 || tag.type == 1
                            || tag.type == 2 || tag.type == 5
                            || tag.type == 8 || tag.type == 20) {
                        likeAnim.visibility = View.VISIBLE
                        likeAnim.playAnimation()
                        itemView.setTag(R.id.tag_click_type, 1)
                        clickListener?.onClick(itemView)
                    }
                }
            }
        }
        // Marking the tap handled and removing every posted runnable cancels the 1500 run from the
        // second tap, so a tap pair yields one dispatch.
        prevClickTime = lastClickTime
        handler.removeCallbacksAndMessages(null)
    }

    private fun scheduleClick(v: View, clickListener: View.OnClickListener?) {
        // Shifts the previous tap time before recording the new one, then delays dispatch by 300
        // ms to wait for a possible second tap.
        prevClickTime = lastClickTime
        lastClickTime = System.currentTimeMillis()
        handler.postDelayed({ dispatchClick(v, clickListener) }, 300)
    }

    companion object {

        /**
         * Inflates without attaching to parent, since RecyclerView attaches the item view itself.
         */
        fun create(parent: ViewGroup, clickListener: View.OnClickListener, info: FromAnalysisInfo? = null): SearchWholeContentViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_waterfall_search_recommend, parent, false)
            return SearchWholeContentViewHolder(view, clickListener, info)
        }
    }

}
