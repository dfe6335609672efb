/*
 * Binds one search result card in a staggered grid. The photo's aspect ratio comes from the image
 * URL, and a corner overlay is sized to match it. The card also toggles an edit-mode checkbox and
 * a top-right badge, and swaps the photo for a topic background when there is nothing to show.
 * bindItem sets top padding and binds through bindContent into bindPhoto, which stores the bound
 * item and position as view tags. Clicks are deferred 300 ms through a Handler, so handleClick and
 * dispatchDelayedClick, sharing lastClickTime and previousClickTime, can tell a lone tap from a
 * quick second tap.
 */
package com.lorroro.m.ui.search.viewHolder

import com.lorroro.mobile.utils.onUpdateFinished
import com.lorroro.mobile.utils.getVideoUrl
import com.lorroro.mobile.utils.getPicUrlById
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.PhotoListInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.account.api.isLoggedIn
import com.lorroro.app.cache.StatLogCache
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.widget.Corner
import com.lorroro.m.R
import com.lorroro.mobile.utils.RandomColorUtils
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter

class SearchWaterFallViewHolder(itemView: View, analysisInfo: FromAnalysisInfo?, private val clickListener: View.OnClickListener) : RecyclerView.ViewHolder(itemView) {
    /**
     * Never null after init: a null constructor argument is replaced by a new FromAnalysisInfo
     * whose act_from is SearchSuggestRelate.
     */
    private val analysisInfo: FromAnalysisInfo
    var cornerView: Corner?
    private var handler = Handler()
    /**
     * Zero until the photo view has been laid out once; after that, every later bind of this
     * holder reuses the cached width instead of waiting for layout again.
     */
    private var itemHeight = 0
    private var itemWidth = 0
    var likeAnimView: LottieAnimationView
    var photoView: HhzImageView
    var selectBox: CheckBox? = null
    var shadowBgView: HhzImageView? = null
    var topicBgView: HhzImageView? = null
    var goodsView: HhzImageView

    /**
     * Time of the newest tap, while previousClickTime holds the tap before it;
     * dispatchDelayedClick compares the two.
     */
    private var lastClickTime: Long = 0

    private var previousClickTime: Long = 0

    init {
        this.photoView = itemView.findViewById(R.id.iv_photo)
        this.goodsView = itemView.findViewById(R.id.iv_goods)
        this.likeAnimView = itemView.findViewById(R.id.ivLikeAnim)
        this.topicBgView = itemView.findViewById(R.id.iv_topic_bg)
        this.shadowBgView = itemView.findViewById(R.id.iv_shadow_bg)
        this.selectBox = itemView.findViewById(R.id.ivSelected)
        this.cornerView = itemView.findViewById(R.id.corner)
        this.likeAnimView.onUpdateFinished(null)
        var info = analysisInfo
        if (info == null) {
            info = FromAnalysisInfo()
            info.act_from = "SearchSuggestRelate"
        }
        this.analysisInfo = info
        // Stored on the item view so code holding only the view can read the analysis info.
        itemView.setTag(R.id.tag_analysis, info)
        BaseHhzImageLoader.loadImage(this.shadowBgView, "res:///2131689525")
    }

    /**
     * Reports the view for statistics and binds the photo, then tags the view, so these
     * ContentInfo tags replace the PhotoListInfo tags that bindPhoto set.
     */
    fun bindContent(contentInfo: ContentInfo, position: Int) {
        AnalysisReporter.reportViewClick(contentInfo.statSign, this.itemView)
        bindPhoto(contentInfo.photo, position, contentInfo.statSign)
        this.itemView.setTag(R.id.tag_item, contentInfo)
        this.itemView.setTag(R.id.tag_position, Integer.valueOf(position))
        this.selectBox!!.setTag(R.id.tag_item, contentInfo)
    }

    fun bindPhoto(photoListInfo: PhotoListInfo, position: Int, str: String?) {
        // picUrl is used for the aspect ratio, loadUrl is the image that gets loaded
        var picUrl = ""
        val loadUrl: String?
        this.itemView.setOnClickListener({ view ->
            VdsAgent.lambdaOnClick(view)
            AnalysisReporter.markStatSign(view, str)
            handleClick(view, this.clickListener)
        })
        val photoInfo = photoListInfo.photo_info
        // Records a card-show stat on every bind, including rebinds of a recycled holder.
        StatLogCache.getInstance().addCardShowStat(photoInfo.id, this.analysisInfo.act_from, str)
        // Case 0 takes the picture URL from the image list and pin_pic_id. Case 2 loads the video
        // URL but measures new_pic_url when present. Any other type leaves both URLs at picUrl's
        // initial value.
        when (photoInfo.show_type) {
            0 -> {
                picUrl = getPicUrlById(photoInfo.image_list, photoInfo.pin_pic_id, 2)
                loadUrl = picUrl
            }
            2 -> {
                loadUrl = getVideoUrl(photoInfo.video_info, 2)
                val videoInfo1 = photoListInfo.photo_info.video_info
                val newPicUrl = if (videoInfo1 != null) videoInfo1.new_pic_url else null
                if (newPicUrl != null) {
                    picUrl = newPicUrl
                }
            }
            else -> {
                loadUrl = picUrl
            }
        }
        // Ratio is height over width, capped at 2.0 for tall images and floored at 0.8 otherwise.
        // For example, 1200 by 800 gives 1.5, 3000 by 1000 gives 2.0, 600 by 1000 gives 0.8, and a
        // square gives 1.0. A zero width with a nonzero height takes the tall branch and is capped
        // at 2.0.
        val f = BitmapUtils.getImageHeight(picUrl).toFloat()
        val f2 = BitmapUtils.getImageWidth(picUrl).toFloat()
        var f3 = 2.0f
        if (f > f2) {
            f3 = f / f2
            if (f3 >= 2.0f) {
                f3 = 2.0f
            }
        } else {
            f3 = f / f2
            if (f3 <= 0.8f) {
                f3 = 0.8f
            }
        }
        this.photoView.setAspectRatio(f3)
        BaseHhzImageLoader.loadPlaceholderImage(this.photoView, loadUrl, RandomColorUtils.randomColor())
        // On the first bind the width is unknown, so sizing waits for a global layout pass.
        if (this.itemWidth == 0) {
            this.photoView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed at once so the sizing runs a single time, not on every later layout
                    // pass.
                    photoView.viewTreeObserver.removeGlobalOnLayoutListener(this)
                    itemWidth = photoView.width
                    // Height is the measured width divided by the view's aspectRatio; for example,
                    // 540 px over 1.5 gives 360 px.
                    itemHeight = (itemWidth.toFloat() / photoView.aspectRatio).toInt()
                    val layoutParams = cornerView!!.layoutParams
                    layoutParams.width = itemWidth
                    layoutParams.height = itemHeight
                    cornerView!!.layoutParams = layoutParams
                }
            })
        } else {
            this.itemHeight = (this.itemWidth.toFloat() / this.photoView.aspectRatio).toInt()
            val layoutParams = this.cornerView!!.layoutParams
            layoutParams.width = this.itemWidth
            layoutParams.height = this.itemHeight
            this.cornerView?.layoutParams = layoutParams
        }
        // In edit mode the checkbox shows the item's selection and the badge is hidden. Each
        // visibility change is also passed to VdsAgent.
        if (photoListInfo.editMode) {
            this.selectBox?.let {
                it.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(it, View.VISIBLE)
            }
            this.goodsView.visibility = View.GONE
            this.selectBox?.isChecked = photoListInfo.isSelected
        } else {
            this.selectBox?.let {
                it.visibility = View.GONE
                VdsAgent.onSetViewVisibility(it, View.GONE)
            }
            // Outside edit mode the badge appears only when right_top is non-empty, and it loads
            // that value as an image.
            if (!TextUtils.isEmpty(photoListInfo.right_top)) {
                this.goodsView.visibility = View.VISIBLE
                BaseHhzImageLoader.loadImage(this.goodsView, photoListInfo.right_top)
            } else {
                this.goodsView.visibility = View.GONE
            }
        }
        // The placeholder colour is keyed on the photo id, not picked at random like the photo
        // placeholder.
        BaseHhzImageLoader.setPlaceholder(this.topicBgView, RandomColorUtils.colorForKey(photoListInfo.photo_info.id))
        this.itemView.setTag(R.id.tag_item, photoListInfo)
        this.itemView.setTag(R.id.tag_position, Integer.valueOf(position))
        this.selectBox!!.setTag(R.id.tag_item, photoListInfo)
        val imageEntities = photoListInfo.photo_info.image_list
        val videoInfo = photoListInfo.photo_info.video_info
        // With no image list, or an empty list and no gif URL, the photo is hidden and the topic
        // background is shown instead.
        if (imageEntities == null || (imageEntities.size == 0 && (videoInfo == null || TextUtils.isEmpty(videoInfo.gif_url)))) {
            this.photoView.visibility = View.GONE
            this.topicBgView!!.visibility = View.VISIBLE
            this.shadowBgView!!.visibility = View.GONE
            this.shadowBgView!!.visibility = View.GONE
        } else {
            this.photoView.visibility = View.VISIBLE
            this.topicBgView!!.visibility = View.GONE
            val topicInfo = photoListInfo.photo_info.topic
            // The shadow layer appears only when the photo has a topic with a non-empty title.
            if (topicInfo == null || TextUtils.isEmpty(topicInfo.title)) {
                this.shadowBgView!!.visibility = View.GONE
            } else {
                this.shadowBgView!!.visibility = View.VISIBLE
            }
        }
    }

    fun bindItem(contentInfo: ContentInfo, position: Int, dataCount: Int) {
        bindWithPadding(contentInfo, position, dataCount)
        // Only position 0 of a list holding zero or one items gets the 5 dp top padding; every
        // other case gets none.
        if (position != 0 || (dataCount != 0 && dataCount != 1)) {
            this.itemView.setPadding(0, 0, 0, 0)
        } else {
            this.itemView.setPadding(0, DisplayUtils.dipToPx(this.itemView.context, 5.0f), 0, 0)
        }
    }

    /**
     * Uses the same position and count test as bindItem, but with 10 dp, before binding the
     * content.
     */
    private fun bindWithPadding(contentInfo: ContentInfo, position: Int, dataCount: Int) {
        if (position != 0 || (dataCount != 0 && dataCount != 1)) {
            this.itemView.setPadding(0, 0, 0, 0)
        } else {
            this.itemView.setPadding(0, DisplayUtils.dipToPx(this.itemView.context, 10.0f), 0, 0)
        }
        bindContent(contentInfo, dataCount)
    }

    /**
     * Each tap shifts the timestamps and posts its own delayed dispatch, so two taps queue two
     * callbacks.
     */
    private fun handleClick(view: View, onClickListener: View.OnClickListener?) {
        this.previousClickTime = this.lastClickTime
        this.lastClickTime = System.currentTimeMillis()
        this.handler.postDelayed({ dispatchDelayedClick(onClickListener, view) }, 300)
    }

    // A single click is dispatched after 300 ms; two clicks within that window are treated as a double click
    private fun dispatchDelayedClick(onClickListener: View.OnClickListener?, view: View) {
        // Equal timestamps mean an earlier callback already handled this tap series. For example,
        // with taps at 0 and 200 ms, the first callback at 300 ms sees a gap of 200, which is at
        // most 300, so it takes the double-tap branch. A tap more than 300 ms after the previous
        // one is treated as a single click and sets tag_click_type to 0.
        if (this.previousClickTime != this.lastClickTime) {
            if (this.lastClickTime - this.previousClickTime > 300) {
                this.itemView.setTag(R.id.tag_click_type, 0)
                onClickListener?.onClick(this.itemView)
            } else {
                val tag = view.getTag(R.id.tag_item)
                if (isLoggedIn()) {
                    if (tag !is PhotoListInfo) {
                        if (tag is ContentInfo) {
                            val type = tag.type
                        }
                    }
                }
            }
            // Marks the series as handled. Removing all pending callbacks drops the second tap's
            // queued dispatch, so a double tap does not also fire as a single click.
            this.previousClickTime = this.lastClickTime
            this.handler.removeCallbacksAndMessages(null)
        }
    }
}
