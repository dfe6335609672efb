/*
 * A FrameLayout that clears its children on every init call and rebuilds them as one of four
 * layouts: a single image sized from its aspect ratio, a 3-column photo grid, a square diary video
 * thumbnail, or a feed video player. Image taps go to the callback set by addClickListener as a
 * position index. That index is read from the tapped view's tag_id, or is always 0 for the
 * single-image layout. Handlers read the callback only when a tap happens, so it can be set before
 * or after any init call.
 */
package com.lorroro.m.widget.circleWidget.imageDisplayView

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.PhotoInfo
import com.alvolia.commonui.widget.managerdecoration.GridSpacingItemDecoration
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.widget.Corner
import com.lorroro.m.R
import com.lorroro.m.ui.decoration.diary.adapter.DiaryPhotoAdapter
import com.lorroro.m.ui.publish.video.FeedVideoPlayer
import com.lorroro.m.ui.viewHolder.feed.NewFeedsNoteViewHolder
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.m.widget.recyclerview.HhzRecyclerView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class ImageVideoDisplayView @JvmOverloads constructor(mContext: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(mContext, attrs, defStyle) {
    /**
     * Single receiver of tap positions; while it is null, taps are ignored.
     */
    private var clickCallback: ((position: Int) -> Unit)? = null
    private val displayContext = mContext
    /**
     * Replaces any earlier callback; only the latest one is invoked.
     */
    fun addClickListener(callback: ((position: Int) -> Unit)) {
        this.clickCallback = callback
    }

    /**
     * A null or empty image_list hides the view. One image gets its own inflated layout. Two or
     * more images go into a 3-column grid with 5dp spacing. photoStatInfo is attached to the
     * single image as a tag or handed to the grid adapter.
     */
    fun initPhotoInfo(feedinfo: ContentInfo, photoStatInfo: String?) {
        val photo = feedinfo.photo
        removeAllViews()
        if (photo.photo_info.image_list == null || photo.photo_info.image_list.size == 0) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            if (photo.photo_info.image_list.size == 1) {
                val entity = photo.photo_info.image_list[0]

                val itemView = LayoutInflater.from(displayContext).inflate(R.layout.item_note_single_image, this, false)
                addView(itemView)
                val ivPic = itemView.findViewById<HhzImageView>(R.id.ivPic)
                val tvLongPic = itemView.findViewById<TextView>(R.id.tvLongPic)
                val corner = itemView.findViewById<Corner>(R.id.corner)
                // Both dimensions come from the picture URL through BitmapUtils, not from the
                // loaded bitmap, so sizing happens before the image downloads.
                val imageHeight = BitmapUtils.getImageHeight(entity.pic_url)
                val imageWidth = BitmapUtils.getImageWidth(entity.pic_url)
                // As used below, bottomMargin ends up as the image height and rightMargin as its
                // width. They start at 120dp tall and 150dp wide, and 240dp is the cap.
                var bottomMargin = DisplayUtils.dipToPx(displayContext, 120f)
                var rightMargin = DisplayUtils.dipToPx(displayContext, 150f)
                val maxSize = DisplayUtils.dipToPx(displayContext, 240f)

                tvLongPic.visibility = View.GONE

                // size the single image by its aspect ratio, capped at maxSize
                when {
                    // Ratio at most 0.4 (wide images): the width stays 150dp. If the image is at
                    // least maxSize wide, the height is set to maxSize and the long-picture label
                    // is shown.
                    imageHeight / imageWidth.toFloat() <= 0.4f -> {
                        if (imageWidth < maxSize) {
                            bottomMargin = (rightMargin * (imageWidth / imageHeight.toFloat())).toInt()
                        } else {
                            bottomMargin = maxSize
                            tvLongPic.visibility = View.VISIBLE
                        }
                    }

                    // Ratios between 0.4 and 2: one side is set to maxSize and the other is scaled
                    // by the ratio. For example, a ratio of 0.5 gives a height of 240dp and a
                    // width of 0.5 × 240 = 120dp.
                    imageHeight / imageWidth.toFloat() > 0.4 && imageHeight / imageWidth.toFloat() < 2 -> {
                        if (imageHeight > imageWidth) {
                            rightMargin = maxSize
                            bottomMargin = (rightMargin / (imageHeight / imageWidth.toFloat())).toInt()
                        } else {
                            bottomMargin = maxSize
                            rightMargin = (bottomMargin * (imageHeight / imageWidth.toFloat())).toInt()
                        }
                    }

                    else -> {
                        rightMargin = Math.min((bottomMargin * (imageHeight / imageWidth.toFloat())).toInt(), maxSize)
                    }

                }
                // The image and the Corner overlay get the same size so the overlay covers exactly
                // the picture.
                val params = ivPic.layoutParams as LayoutParams
                params.height = bottomMargin
                params.width = rightMargin
                ivPic.layoutParams = params

                val params2 = corner.layoutParams as LayoutParams
                params2.height = bottomMargin
                params2.width = rightMargin
                corner.layoutParams = params2

                BaseHhzImageLoader.loadImageWithPlaceholder(ivPic, entity.pic_url, false, R.drawable.icon_single_note_def, true)
                // These tags are set, but onSingleImageClick ignores the view and always reports
                // position 0.
                itemView.setTag(R.id.tag_id, 0)
                itemView.setTag(R.id.tag_stat_info, photoStatInfo)
                itemView.setTag(R.id.tag_item, photo)
                itemView.setOnClickListener { v -> onSingleImageClick(v) }
            } else {
                val recyclerView = HhzRecyclerView(displayContext)
                // Nested scrolling is off so the grid does not scroll on its own inside a
                // scrolling parent.
                recyclerView.isNestedScrollingEnabled = false
                recyclerView.layoutManager = GridLayoutManager(displayContext, 3)
                recyclerView.addItemDecoration(GridSpacingItemDecoration(3, DisplayUtils.dipToPx(displayContext, 5f), GridSpacingItemDecoration.EdgeType.NONE, false))
                // onPhotoItemClick casts the clicked view's tag_id to Int, so the adapter's item
                // views must carry an Int under that key.
                recyclerView.adapter = NewFeedsNoteViewHolder.PhotoAdapter(photo, photoStatInfo, { view -> onPhotoItemClick(view) }, 3)
                addView(recyclerView)
            }
        }
    }

    /**
     * Existing content is removed before the null check, so a missing video_info leaves the view
     * empty with its visibility unchanged.
     */
    fun initDiaryVideoInfo(photo_info: PhotoInfo) {
        removeAllViews()
        val videoInfo = photo_info.video_info ?: return
        val view = LayoutInflater.from(displayContext).inflate(R.layout.view_decoration_diary_video_thum, this, false)
        val thumb = view.findViewById<HhzImageView>(R.id.thumb)
        // Uses o_500_url, falling back to pic_url when that URL is null or empty.
        val avatarUrl = if (TextUtils.isEmpty(videoInfo.o_500_url)) videoInfo.pic_url else videoInfo.o_500_url

        // A third of the screen width after 55dp. On a 1080px screen at density 3: 55dp is 165px,
        // so (1080 − 165) / 3 = 305px square.
        val size = (DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(displayContext, 55f)) / 3
        BaseHhzImageLoader.loadImageAdvanced(thumb, avatarUrl, true, size, size, false, R.drawable.icon_single_note_def, true)
        visibility = VISIBLE
        addView(view, LayoutParams(size, size))
    }

    /**
     * Uses the same grid setup as the multi-photo branch, with no single-image case. Clicks go
     * through onTaggedItemClick.
     */
    fun initDiaryPhotoInfo(photo_info: PhotoInfo, statSign: String) {
        removeAllViews()
        if (photo_info.image_list == null || photo_info.image_list.size == 0) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            val recyclerView = HhzRecyclerView(displayContext)
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.layoutManager = GridLayoutManager(displayContext, 3)
            recyclerView.addItemDecoration(GridSpacingItemDecoration(3, DisplayUtils.dipToPx(displayContext, 5f), GridSpacingItemDecoration.EdgeType.NONE, false))
            recyclerView.adapter = DiaryPhotoAdapter(photo_info, statSign, { v -> onTaggedItemClick(v) }, 3)
            addView(recyclerView)
        }
    }

    /**
     * The Int cast throws if the clicked view has no Int tag under tag_id.
     */
    private fun onTaggedItemClick(v: View) {
        if (clickCallback != null) {
            clickCallback?.invoke((v.getTag(R.id.tag_id) as Int))
        }
    }

    private fun onSingleImageClick(v: View) {
        if (clickCallback != null) {
            clickCallback?.invoke(0)
        }
    }

    private fun onPhotoItemClick(v: View) {
        if (clickCallback != null) {
            clickCallback?.invoke((v.getTag(R.id.tag_id) as Int))
        }
    }

    fun initVideoInfo(info: ContentInfo?, fromAna: FromAnalysisInfo) {
        // Returns before removeAllViews when any level is null, so earlier content and visibility
        // stay as they were.
        if (info == null || info.photo == null || info.photo.photo_info == null || info.photo.photo_info.video_info == null)
            return
        val feedinfo = info.photo
        removeAllViews()
        visibility = VISIBLE
        val itemView = LayoutInflater.from(displayContext).inflate(R.layout.item_feed_video, this, false)
        val layout = itemView.findViewById<RelativeLayout>(R.id.rl_video)
        val player = itemView.findViewById<FeedVideoPlayer>(R.id.videoPlayer)
        val corner = itemView.findViewById<Corner>(R.id.corner)
        val marginLayoutParams = layout.layoutParams as LayoutParams
        // Clears the container's margins so its width below is the full computed width.
        marginLayoutParams.setMargins(0, 0, 0, 0)
        val layoutParams = player.layoutParams


        val imageHeight = BitmapUtils.getImageHeight(feedinfo.photo_info.video_info.o_500_url)
        val imageWidth = BitmapUtils.getImageWidth(feedinfo.photo_info.video_info.o_500_url)
        // The video area is the screen width minus 40dp, used for both the container and the
        // player.
        val w = DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(displayContext, 40f)
        marginLayoutParams.width = w
        layoutParams.width = w
        // Portrait source (ratio > 1): height = w / imageHeight × imageWidth. For 720×1280 and w =
        // 960, that is 960 / 1280 × 720 = 540. Otherwise the area is a w × w square.
        if (imageHeight / imageWidth.toFloat() > 1.0) {
            val h = (w / imageHeight.toFloat() * imageWidth).toInt()
            marginLayoutParams.height = h
            layoutParams.height = h
        } else {
            marginLayoutParams.height = w
            layoutParams.height = w
        }

        // The Corner's parent is a RelativeLayout, so its params are cast to that type. It takes
        // the player's final size.
        val cornerLayoutParams = corner.layoutParams as RelativeLayout.LayoutParams
        cornerLayoutParams.height = layoutParams.height
        cornerLayoutParams.width = layoutParams.width
        corner.layoutParams = cornerLayoutParams


        layout.layoutParams = marginLayoutParams
        player.layoutParams = layoutParams
        // The player gets the whole ContentInfo together with the analysis info and its act_from
        // value.
        player.setVideoData(info!!, fromAna, fromAna.act_from)
        addView(itemView)
    }
}
