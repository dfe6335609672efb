/*
 * Binds one PhotoListInfo into a list row whose root is a ConstraintLayout. The row has a header,
 * a timestamp and a collapsible remark. Its main area holds a single sized image, a three-column
 * image grid or a video player, followed by a horizontal wiki list and an optional step label.
 * Listeners are wired once in init, and bind runs for each item. bind first stamps the info and
 * position as tags on the clickable views, so the shared ItemClickListener can recover the item
 * from the clicked view. Every visibility change goes through setViewVisibility, and every bind
 * path empties flMain before filling it, so a recycled holder drops the previous item's media.
 */
package com.lorroro.m.decorationTask.viewHolder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.PhotoListInfo
import com.entity.VideoInfo
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.decorationTask.DecorationTaskItemFragment
import com.lorroro.m.ui.publish.video.FeedVideoPlayer
import com.lorroro.m.utils.DateFormatter
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.widget.Corner
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.m.widget.managerdecoration.GridSpacingItemDecoration
import com.lorroro.m.widget.recyclerview.HhzRecyclerView
import com.lorroro.m.widget.textview.MoreAtUserTextView
import com.lorroro.piclooker.imageloader.ImageLoader
import kotlinx.android.synthetic.main.item_decoration_task_item.view.*

class DecorationTaskItemViewHolder(
    view: View,
    private val showStep: Boolean,
    private val itemClickListener: DecorationTaskItemFragment.ItemClickListener
) : RecyclerView.ViewHolder(view) {

    // Listeners are attached once per holder rather than per bind. They pass the clicked view
    // itself, whose data_key and data_position tags each bind rewrites, so the listener reads
    // whichever item is currently bound.
    init {
        with(itemView) {
            // The callback gets both the root view and this holder, so it can read the tag bind
            // left on tvDescribe and change visibility through the ConstraintSet path.
            tvDescribe.setMaxLinesCallback(CollapseStateListener(this, this@DecorationTaskItemViewHolder))
            tvReadMore.setOnClickListener {
                itemClickListener.onDescribeClick(it)
            }
            tvDescribe.setOnClickListener {
                itemClickListener.onDescribeClick(it)
            }
            ivMore.setOnClickListener {
                itemClickListener.onMoreClick(it)
            }
            // The wiki list and its WikiAdapter are built once; bind only swaps the adapter's data
            // with setData. Nested scrolling is turned off, so its scrolling is not handed up to
            // an enclosing nested-scrolling parent.
            rlWiki.run {
                layoutManager = LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
                adapter = WikiAdapter(context, itemClickListener)
                isNestedScrollingEnabled = false
            }
        }
    }

    // Called by MoreAtUserTextView when the limited remark switches between collapsed and
    // expanded. It relies on bind having tagged tvDescribe with the current PhotoListInfo under
    // data_key; with no such tag the cast throws.
    private class CollapseStateListener(
        private val rootView: View,
        private val holder: DecorationTaskItemViewHolder
    ) : MoreAtUserTextView.OnCollapseListener {
        override fun onCollapseChanged(view: TextView?, isCollaps: Boolean) {
            val info = rootView.tvDescribe.getTag(R.id.data_key) as PhotoListInfo
            holder.setViewVisibility(R.id.tvDescribe, View.VISIBLE)
            holder.setViewVisibility(R.id.tvReadMore, if (isCollaps) View.VISIBLE else View.GONE)
            // The collapse state is written onto the model, so it stays with the item rather than
            // with the recycled view.
            info.photo_info.isCollaps = isCollaps
        }
    }

    companion object {

        fun create(
            parent: ViewGroup,
            showStep: Boolean,
            itemClickListener: DecorationTaskItemFragment.ItemClickListener
        ): DecorationTaskItemViewHolder {

            // attachToRoot is false because the RecyclerView attaches the row itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_decoration_task_item, parent, false)
            return DecorationTaskItemViewHolder(
                view,
                showStep,
                itemClickListener
            )
        }
    }

    private fun clearMainView() {
        with(itemView) {
            flMain.removeAllViews()
        }
    }

    // A null info returns at once, leaving whatever the previous bind showed.
    fun bind(info: PhotoListInfo?, position: Int, hidden: Boolean, isFromTaskPhotoWall: Boolean) {
        if (info == null) {
            return
        }

        setViewTags(info, position, itemView, itemView.tvDescribe, itemView.tvReadMore, itemView.ivMore)

        // INVISIBLE keeps the header's space, so rows with and without a visible header line up.
        setViewVisibility(R.id.clHead, if (hidden) View.INVISIBLE else View.VISIBLE)
        with(itemView) {
            // Appending "000" scales the value by 1000 as text before formatting, e.g.
            // "1600000000" becomes "1600000000000".
            tvTime.text = DateFormatter.formatTimestamp(info.photo_info.addtime + "000")
            if (TextUtils.isEmpty(info.photo_info.remark)) {
                setViewVisibility(R.id.tvDescribe, View.GONE)
                setViewVisibility(R.id.tvReadMore, View.GONE)
            } else {
                setViewVisibility(R.id.tvDescribe, View.VISIBLE)
                // With isShowAllText the whole remark is shown; otherwise it is limited to 3 lines
                // and tvReadMore is toggled later by CollapseStateListener, not here.
                if (info.photo_info.isShowAllText) {
                    tvDescribe.setFullText(info.photo_info.remark, null, null, null)
                } else {
                    tvDescribe.setLimitedText(info.photo_info.remark, null, null, null, 3)
                }
            }
            // blockShape is reset to hidden; initVideoInfo and initPhotoInfo turn it back on when
            // they add media.
            setViewVisibility(R.id.blockShape, View.GONE)
            // A video wins over images: an item with both a video_info and images shows only the
            // video.
            if (info.photo_info.video_info != null) {
                initVideoInfo(info.photo_info.video_info)
            } else if (info.photo_info.image_list.size > 0) {
                initPhotoInfo(info)
            } else {
                clearMainView()
            }

            if (info.bill_list.isEmpty()) {
                setViewVisibility(R.id.rlWiki, View.GONE)
            } else {
                setViewVisibility(R.id.rlWiki, View.VISIBLE)
                (rlWiki.adapter as WikiAdapter).setData(info.bill_list)
            }
            setViewVisibility(R.id.tv_extra, when {
                isFromTaskPhotoWall -> View.VISIBLE
                else -> View.GONE
            })

            // A task title is preferred over a group name; with neither, the name is empty and
            // tvStep stays hidden.
            val name = when {
                info.task_info != null -> info.task_info!!.task_title
                info.group_info != null -> info.group_info!!.groupName
                else -> ""
            }
            if (showStep && !TextUtils.isEmpty(name)) {
                setViewVisibility(R.id.tvStep, View.VISIBLE)
                tvStep.text = name
            } else {
                setViewVisibility(R.id.tvStep, View.GONE)
            }
        }

    }

    // Clones the root's current constraints, changes one view's visibility and applies the whole
    // set back, so itemView must be a ConstraintLayout. A new ConstraintSet is built on every
    // call.
    private fun setViewVisibility(viewId: Int, visibility: Int) {
        val set = ConstraintSet()
        set.clone(itemView as ConstraintLayout)
        set.setVisibility(viewId, visibility)
        set.applyTo(itemView as ConstraintLayout)
    }

    // One image is shown as a single view sized by its aspect ratio, while two or more images are
    // shown in a three-column grid.
    private fun initPhotoInfo(info: PhotoListInfo) {
        with(itemView) {
            flMain.removeAllViews()
        }
        val image_list = info.photo_info.image_list
        // bind only calls this with at least one image, so this branch only matters for other
        // callers.
        if (image_list.isEmpty()) {
            setViewVisibility(R.id.blockShape, View.GONE)
            return
        } else {
            setViewVisibility(R.id.blockShape, View.VISIBLE)
        }

        if (image_list.size == 1) {
            val piclist_OneScreen = image_list[0]
            val inflate = LayoutInflater.from(itemView.context).inflate(R.layout.item_single_image, itemView.flMain, false)
            itemView.flMain.addView(inflate)
            val layoutParams = inflate.layoutParams as FrameLayout.LayoutParams
            layoutParams.leftMargin = DisplayUtils.dipToPx(itemView.context, 20f)
            val image = inflate.findViewById<HhzImageView>(R.id.contentImg)
            val textView = inflate.findViewById<TextView>(R.id.tv_long_pic)
            val corner = inflate.findViewById<Corner>(R.id.corner)

            val width = BitmapUtils.getImageWidth(piclist_OneScreen.pic_url)
            val height = BitmapUtils.getImageHeight(piclist_OneScreen.pic_url)
            val finHeight: Int
            val finWidth: Int
            val childHeight = DisplayUtils.dipToPx(itemView.context, 120f)
            val childWidth = DisplayUtils.dipToPx(itemView.context, 150f)
            val maxHeight = DisplayUtils.dipToPx(itemView.context, 240f)

            // Size the single image by its aspect ratio; very tall images are capped and tagged as long pictures
            val size = width.toFloat() / height.toFloat()
            textView.visibility = View.GONE
            // Example for a tall image: at 300x1000 the ratio is 0.3. The height is 150dp × 3.33 ≈
            // 500dp, which exceeds 240dp, so the image becomes 150x240dp and the long-picture
            // label shows. A ratio of exactly 0.4 also lands here.
            if (size <= 0.4f) {
                if (childWidth * (height.toFloat() / width.toFloat()) < maxHeight) {
                    finHeight = (childWidth * (height.toFloat() / width.toFloat())).toInt()
                    finWidth = childWidth
                } else {
                    finHeight = maxHeight
                    finWidth = childWidth
                    textView.visibility = View.VISIBLE
                }
            } else if (size > 0.4 && size < 2) {
                if (width > height) {
                    finHeight = (maxHeight / size).toInt()
                    finWidth = maxHeight
                } else {
                    finHeight = maxHeight
                    finWidth = (maxHeight * size).toInt()
                }
            } else {
                // Example for a wide image: 1000x400 gives a ratio of 2.5. The height is 120dp,
                // and the width is min(300dp, 240dp) = 240dp.
                finHeight = childHeight
                finWidth = Math.min((finHeight * size).toInt(), maxHeight)
            }

            val contentImgLp = image.layoutParams
            contentImgLp.height = finHeight
            contentImgLp.width = finWidth

            // The corner overlay is given the same size as the image, so it covers it exactly.
            val cornerLp = corner.layoutParams as FrameLayout.LayoutParams
            cornerLp.height = finHeight
            cornerLp.width = finWidth

            ImageLoader.loadImage(image, piclist_OneScreen.pic_url)
            // onPhotoClick reads index 0 and the whole PhotoListInfo from these tags.
            inflate.setTag(R.id.data_pos, 0)
            inflate.setTag(R.id.data_key, info)
            inflate.setOnClickListener {
                itemClickListener.onPhotoClick(it)
            }
        } else {
            // Each bind creates a new RecyclerView with 20dp side margins, a 3-column grid with
            // 10dp spacing and a PhotoAdapter over all the images.
            val recyclerView = HhzRecyclerView(itemView.context).apply {
                val margin = DisplayUtils.dipToPx(itemView.context, 20f)
                val layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT)
                layoutParams.leftMargin = margin
                layoutParams.rightMargin = margin
                setLayoutParams(layoutParams)
                layoutManager = GridLayoutManager(this.context, 3)
                addItemDecoration(GridSpacingItemDecoration(3, DisplayUtils.dipToPx(itemView.context, 10f), GridSpacingItemDecoration.SpacingMode.NONE, false))
                adapter = PhotoAdapter(info,itemClickListener)
                isNestedScrollingEnabled = false
            }
            itemView.flMain.addView(recyclerView)
        }
    }

    // The video box spans the display width minus 40dp, and its height follows the cover image's
    // ratio.
    private fun initVideoInfo(videoInfo: VideoInfo) {
        with(itemView) {
            flMain.removeAllViews()
        }

        setViewVisibility(R.id.blockShape, View.VISIBLE)
        val root = LayoutInflater.from(itemView.context).inflate(R.layout.contin_dynamical_video_layout, itemView.flMain, false)

        val clImageVideoRoot = root.findViewById<RelativeLayout>(R.id.clImageVideoRoot)
        val feedVideoPlayer = root.findViewById<FeedVideoPlayer>(R.id.videoPlayer)
        val corner = root.findViewById<Corner>(R.id.corner)
        val layoutParams = clImageVideoRoot.layoutParams
        val videoPlayerLp = feedVideoPlayer.layoutParams

        // The dimensions are taken from the o_500_url image, not from the video stream.
        val width = BitmapUtils.getImageWidth(videoInfo.o_500_url)
        val height = BitmapUtils.getImageHeight(videoInfo.o_500_url)
        val size = width.toFloat() / height.toFloat()
        val childWidth = JApplication.displayWidth - DisplayUtils.dipToPx(itemView.context, 40f)
        layoutParams.width = childWidth
        videoPlayerLp.width = childWidth
        // Landscape videos keep their ratio, all others are shown square
        if (size > 1) {
            // Example: for a 1920x1080 cover with a 1000px box width, the height is 1000 / 1920 ×
            // 1080 = 562px.
            layoutParams.height = (childWidth.toFloat() / width * height).toInt()
            videoPlayerLp.height = layoutParams.height
        } else {
            layoutParams.height =childWidth
            videoPlayerLp.height = childWidth
        }

        // The corner overlay copies the player's final size so it lines up with it.
        val cornerLp = corner.layoutParams as RelativeLayout.LayoutParams
        cornerLp.height = videoPlayerLp.height
        cornerLp.width = videoPlayerLp.width
        corner.layoutParams = cornerLp

        clImageVideoRoot.layoutParams = layoutParams
        feedVideoPlayer.layoutParams = videoPlayerLp
        feedVideoPlayer.setVideoInfo(videoInfo, object : FeedVideoPlayer.OnPlayerClickListener {
            override fun onPlayerClick(v: View?) {
                if (v != null) {
                    // The VideoInfo replaces the clicked view's data_key tag before forwarding, so
                    // onVideoClick gets the video rather than a PhotoListInfo.
                    v.setTag(R.id.data_key, videoInfo)
                    itemClickListener.onVideoClick(v)
                }
            }

        })
        itemView.flMain.addView(root)

    }

    // Puts the same item and position on every given view under data_key and data_position, which
    // the click listeners and CollapseStateListener read back.
    private fun setViewTags(info: PhotoListInfo, position: Int, vararg views: View) {
        for (view in views) {
            view.setTag(R.id.data_key, info)
            view.setTag(R.id.data_position, position)
        }
    }
}
