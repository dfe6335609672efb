/*
 * Binds one photo of a note into a recycled list row. It sizes the image, tag layer, thumbnail and
 * watermark to one computed frame, then loads the full image, over a cached 500 thumbnail when one
 * exists. It lays out image tags through a DraggableViewHelper and shows or hides the tag layer
 * from a per-photo flag. Taps on the row or the tag layer go through recordClick, which waits 500
 * ms to tell a single tap from a double tap. The image controller listener sets imageLoaded, which
 * recordClick reads to choose between calling the listener and reloading the image.
 */
package com.lorroro.m.ui.photo.note.viewholder

import android.graphics.drawable.Animatable
import android.os.Handler
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.entity.PhotoListInfo
import com.entity.PicEntity
import com.facebook.drawee.controller.BaseControllerListener
import com.lorroro.account.api.currentUserInfo
import com.lorroro.account.api.isLoggedIn
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.mobile.utils.ImageConvertUtils
import com.lorroro.mobile.utils.onUpdateFinished
import com.lorroro.mobile.utils.BitmapUtils as RatioUtils
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.lorroro.piclooker.imageloader.DraggableViewHelper
import com.lorroro.piclooker.ui.sticker.DraggableRootView
import com.lorroro.piclooker.ui.tag.ImageTagItem
import com.lorroro.piclooker.utils.FrescoCacheChecker

/**
 * 带水印的类型
 */
class PicImgViewHolder(private val itemRoot: View, val listener: OnNoteHeadClickListener?) :
        RecyclerView.ViewHolder(itemRoot) {

    private val imgView = itemRoot.findViewById<View>(R.id.imgView) as HhzImageView
    private val imgViewThumb = itemRoot.findViewById<View>(R.id.imgViewThumb) as HhzImageView
    private val tagViewLayout = itemRoot.findViewById<View>(R.id.tagView) as DraggableRootView
    private val water = itemRoot.findViewById<View>(R.id.tvWaterMark) as TextView
    private val rlTagSwitchLayout = itemRoot.findViewById<FrameLayout>(R.id.rl_tag_switch)
    private val ivTagIcon = itemRoot.findViewById<ImageView>(R.id.iv_tag)
    private var likeAnimView = itemRoot.findViewById<LottieAnimationView>(R.id.ivLikeAnim)
    private val rootView = itemRoot.findViewById<RelativeLayout>(R.id.rootView)
    private val rlWaterMark = itemRoot.findViewById<RelativeLayout>(R.id.rlWaterMark)

    /**
     * URL of the image last laid out; bind redoes sizing and loading only when the new URL differs
     * from it.
     */
    private var imageUrl: String = ""
    /**
     * prevClickTime and lastClickTime hold the times of the two latest taps; recordClick compares
     * them after a delay and then makes them equal, so later delayed checks for the same taps do
     * nothing.
     */
    private var prevClickTime: Long = 0
    private var lastClickTime: Long = 0
    /**
     * Set true only by onFinalImageSet, and set false on failure or a new URL; while it is false a
     * single tap reloads the image instead of calling the listener.
     */
    private var imageLoaded = false


    init {
        // 不可拖拽
        tagViewLayout.setDragEnable(false)
    }


    fun bind(pos: Int, piteOfAll: PicEntity, info: PhotoListInfo?, statInfo: String?, maxRatio: Float, isNeedShow: Boolean) {
        // Computed only when the URL changes. On a rebind with the same URL it stays 0, and the
        // watermark then keeps its earlier size.
        var ratio = 0f
        // Position, stat info and entity are stored as view tags so code handed only the clicked
        // view can read which row and item it belongs to.
        rootView.setTag(R.id.tag_id, pos)
        rootView.setTag(R.id.tag_stat_info, statInfo)
        tagViewLayout.setTag(R.id.tag_id, pos)
        tagViewLayout.setTag(R.id.tag_stat_info, statInfo)
        rlTagSwitchLayout.setTag(R.id.tag_position, pos)
        if (info != null) {
            rlTagSwitchLayout.setTag(R.id.tag_item, info.photo_info)
            rootView.setTag(R.id.tag_item, info)
            tagViewLayout.setTag(R.id.tag_item, info)

        }

        // pic_url is preferred; new_pic_url is used only when pic_url is null or empty.
        val currentUrl = if (!TextUtils.isEmpty(piteOfAll.pic_url)) piteOfAll.pic_url else piteOfAll.new_pic_url

        if (!TextUtils.equals(currentUrl, imageUrl)) {
            imgViewThumb.visibility = View.GONE
            imageLoaded = false

                imageUrl = currentUrl
                // The params object is kept so recordClick can reload at this width and height;
                // the same object is then set on all four views so they share one frame.
                imageLayoutParams = imgView.layoutParams
                val layoutParams = imageLayoutParams
                val h = BitmapUtils.getImageHeight(imageUrl)
                val w = BitmapUtils.getImageWidth(imageUrl)
                ratio = RatioUtils.getNormalizedRatio(h.toFloat(), w.toFloat())

                // Example with screen width 1080 and maxRatio 1.5: h 600, w 800 gives 0.75, so
                // height is 1080 / 1.5 = 720 and width 720 / 800 * 600 = 540; h 1000, w 400 gives
                // 2.5, so width is 1080 and height 1080 / 1000 * 400 = 432.
                if (h.toFloat() / w > maxRatio) {
                    layoutParams?.width = DisplayUtils.getScreenWidth()
                    layoutParams?.height = (DisplayUtils.getScreenWidth() / h.toFloat() * w).toInt()
                } else {
                    val height = (DisplayUtils.getScreenWidth() / maxRatio).toInt()
                    layoutParams?.height = height
                    layoutParams?.width = (height / w.toFloat() * h).toInt()
                }

                // Created with the final pixel size so tag positions map onto this frame; it is
                // replaced only when the URL changes and reused on other rebinds.
                dragHelper = DraggableViewHelper.createWithSize(tagViewLayout, imgView, layoutParams?.width ?: 0, layoutParams?.height ?: 0)

                tagViewLayout.layoutParams = layoutParams
                imgView.layoutParams = layoutParams
                imgViewThumb.layoutParams = layoutParams
                rlWaterMark.layoutParams = layoutParams

                val oUrl = piteOfAll.o_500_url
                val hasThumbCache = FrescoCacheChecker.isCached(oUrl)
                val hasImageCache = FrescoCacheChecker.isCached(imageUrl)

                // The thumbnail view shows only when the 500 URL is cached but the full image is
                // not, so a cached low-resolution image fills the frame while the full one loads.
                if (hasThumbCache && !hasImageCache) {
                    imgViewThumb.visibility = View.VISIBLE
                    BaseHhzImageLoader.loadImage(imgViewThumb, oUrl)
                }

                // With a cached thumbnail no placeholder drawable is passed, so the default icon
                // is not drawn for this load.
                BaseHhzImageLoader.applyImage(imgView, imageUrl, true, 0, 0, false,
                        if (hasThumbCache) 0 else R.drawable.icon_single_note_def, true, imageControllerListener)
            }


            // 水印
            val isWaterMark = info?.user_info?.is_watermarking ?: 0
        // is_watermarking of 1 shows the watermark with the author's nick; any other value or
        // missing user info hides it.
        if (isWaterMark == 1) {
            rlWaterMark.visibility = View.VISIBLE

            water.text = water.context.getString(R.string.watermark_txt, info?.user_info?.nick ?: "")
            if (ratio == 0f) {
            } else {
                // Text size and margins scale with ratio, e.g. ratio 0.5 gives 5 dip text, a 4 dip
                // bottom margin and a 5 dip right margin.
                water.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10 * ratio)
                val params = water.layoutParams as RelativeLayout.LayoutParams
                params.bottomMargin = DisplayUtils.dipToPx(water.context, 8f * ratio)
                params.rightMargin = DisplayUtils.dipToPx(water.context, 10f * ratio)
                water.layoutParams = params
            }
        } else {
            rlWaterMark.visibility = View.GONE
        }


        // Tags from the previous bind are removed before this photo's tags are laid out, since the
        // helper is kept across rebinds with the same URL.
        dragHelper?.removeAllViews()
        likeAnimView.onUpdateFinished(null)

        // Taps on a tag child go to onFollowClick; taps on the tag layer's background are handled
        // like taps on the row.
        tagViewLayout.setChildClick { child, _, _ -> listener?.onFollowClick(child) }

        rootView.setOnClickListener {
            recordClick(rootView, info)
        }

        tagViewLayout.setRootViewClick { _, _ -> recordClick(rootView, info) }

        // Tags with tag_type 0 are skipped, tags with an empty name are not laid out, and a center
        // of -1 on either axis leaves a tag unplaced; arrow 0 is passed to layoutTag as true.
        if (piteOfAll.img_tags != null && piteOfAll.img_tags.isNotEmpty()) {
            val size = piteOfAll.img_tags.size
            for (index in 0 until size) {
                val imageInfoTag = piteOfAll.img_tags[index]

                if (imageInfoTag.tag_type != 0) {
                    val holder = ImageTagItem(tagViewLayout, ImageConvertUtils.toImageTagEntity(imageInfoTag), false)

                    holder.setTag(R.id.tag_item, imageInfoTag)
                    holder.setTag(R.id.tag_id, piteOfAll.pic_id)
                    holder.setTag(R.id.tag_parent_id, piteOfAll.note_id)
                    if (imageInfoTag.tag_name.isNullOrEmpty()) {
                        continue
                    }
                    if (imageInfoTag.center_local.x != -1f && imageInfoTag.center_local.y != -1f) {
                        dragHelper?.layoutTag(holder, imageInfoTag.center_local.x, imageInfoTag.center_local.y, imageInfoTag.center_local.arrow == 0, false)
                    }
                }
            }
        }

        // showTag of -1 means unset and takes the user's is_pic_tag preference; the value is
        // written into the entity so later binds and the toggle keep it.
        if (piteOfAll.showTag == -1) {
            piteOfAll.showTag = currentUserInfo().is_pic_tag
        }

        // INVISIBLE rather than GONE keeps the tag layer laid out at the image size.
        tagViewLayout.visibility = if (piteOfAll.showTag == 1) View.VISIBLE else View.INVISIBLE

        // The switch shows only for photos with has_tags 1 when the caller passes isNeedShow; its
        // icon is off only for showTag 0.
        if (piteOfAll.has_tags == 1 && isNeedShow) {
            rlTagSwitchLayout.visibility = View.VISIBLE
            if (piteOfAll.showTag == 0) {
                ivTagIcon.setImageResource(R.mipmap.icon_feed_card_tag_off)
            } else {
                ivTagIcon.setImageResource(R.mipmap.icon_feed_card_tag_on)
            }
        } else {
            rlTagSwitchLayout.visibility = View.INVISIBLE
        }
        //切换标签视图
        rlTagSwitchLayout.setOnClickListener {
            // Any showTag other than 1 toggles to shown; the new state is stored on the entity so
            // a rebind of the same item restores it.
            if (piteOfAll.showTag != 1) {
                piteOfAll.showTag = 1
                tagViewLayout.visibility = View.VISIBLE
                ivTagIcon.setImageResource(R.mipmap.icon_feed_card_tag_on)
            } else {
                piteOfAll.showTag = 0
                tagViewLayout.visibility = View.INVISIBLE
                ivTagIcon.setImageResource(R.mipmap.icon_feed_card_tag_off)
            }
        }
    }

    private var imageLayoutParams: ViewGroup.LayoutParams? = null
    /**
     * Posted 500 ms after the full image is set, so the thumbnail is hidden after the full image
     * has appeared.
     */
    private val hideThumbRunnable: Runnable = Runnable {
        imgViewThumb.visibility = View.GONE
    }

    private val imageControllerListener: BaseControllerListener<Any?> = object : BaseControllerListener<Any?>() {
        override fun onFinalImageSet(id: String, imageInfo: Any?, animatable: Animatable?) {
            super.onFinalImageSet(id, imageInfo, animatable)
            imageLoaded = true
            // The delayed hide is scheduled only when the thumbnail was shown for this load.
            if (imgViewThumb.visibility != View.GONE) {
                imgViewThumb.postDelayed(hideThumbRunnable, 500L)
            }
        }

        override fun onFailure(id: String, throwable: Throwable) {
            super.onFailure(id, throwable)
            imageLoaded = false
        }
    }

    fun getItemRoot(): View = itemRoot


    private var dragHelper: DraggableViewHelper? = null

    /**
     * Drops a pending hideThumbRunnable so the thumbnail keeps its current visibility.
     */
    fun cancelHideThumb() {
        imgViewThumb.removeCallbacks(hideThumbRunnable)
    }

    /**
     * Each tap records its time and schedules a check 500 ms later that compares the two latest
     * tap times. Example: taps at 1000 and 1200 ms; the first check runs at 1500, sees a 200 ms
     * gap, takes the double-tap branch and sets prev equal to last, so the second check finds them
     * equal and does nothing. A lone tap long after the previous one has a gap over 500 ms and
     * takes the single-tap branch.
     */
    private fun recordClick( view: View, info: PhotoListInfo?) {
        prevClickTime = lastClickTime
        lastClickTime = System.currentTimeMillis()
        Handler().postDelayed({
            if (prevClickTime != lastClickTime) {
                if (lastClickTime - prevClickTime > 500) {
                    // A single tap calls onShareClick once the image has loaded; before that it
                    // reloads the image at the saved layout width and height.
                    if (imageLoaded) {
                        listener?.onShareClick(view)
                    } else {
                        BaseHhzImageLoader.applyImage(imgView, imageUrl, true, imageLayoutParams!!.width, imageLayoutParams!!.height, true,
                                R.drawable.icon_single_note_def, true, imageControllerListener)
                    }
                } else {
                    // A double tap plays the like animation and calls onAvatarClick only for a
                    // logged-in user with non-null info and no animation already running.
                    if (isLoggedIn() && info != null && !likeAnimView.isAnimating) {
                        likeAnimView.visibility = View.VISIBLE
                        likeAnimView.playAnimation()
                        listener?.onAvatarClick(view)
                    }
                }
                prevClickTime = lastClickTime
            }
        }, 500)
    }
}
