/*
 * Drives the header of a photo note, a horizontal paging RecyclerView that shows either the note's
 * images or a single video. The header is sized from the aspect ratio of the first image or the
 * video cover, and it has a page counter and a JellyLayout whose full pull counts as an expand
 * click. bindPhotoInfo sets the shared state (items, picCount, isVideo, ratio) and creates the
 * adapter, and bindImages later swaps the images on that same adapter. setupScrollListener must be
 * called separately to get counter updates and prefetching of neighbouring pages. Prefetched URIs
 * are kept in cachedUris so clearImageCache can evict them, and the video helpers act only while
 * isVideo is set.
 */
package com.lorroro.m.ui.photo.note.viewholder

import android.annotation.SuppressLint
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.VideoStateInfo
import com.entity.HZUserInfo
import com.entity.PicEntity
import com.entity.PhotoListInfo
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequest
import com.lorroro.account.api.hasPermission
import com.lorroro.account.api.hasPermissionFor
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.widget.JellyLayout
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.ui.publish.video.PreVideoPlayer
import com.lorroro.piclooker.utils.FrescoCacheChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The view ids tvPage, clParent, jellyLayout, rvContent, llConsult and ll_reserve must all exist
 * in itemView, because the property initializers look each one up eagerly. showCallButton gates
 * both the contact buttons and the photo-list permission check in bindPhotoInfo.
 */
class NoteHeadViewHolder(
    val itemView: View,
    private val listener: OnNoteHeadClickListener?,
    private val showCallButton: Boolean = false
) {

    private val pageText: TextView = itemView.findViewById(R.id.tvPage)
    private val parentLayout: ConstraintLayout = itemView.findViewById(R.id.clParent)
    private val jellyLayout = itemView.findViewById<JellyLayout>(R.id.jellyLayout)
    private val recyclerView: RecyclerView = itemView.findViewById(R.id.rvContent)
    private val consultView: View = itemView.findViewById(R.id.llConsult)
    private val reserveView: View = itemView.findViewById(R.id.ll_reserve)

    /**
     * A new adapter is created on each bindPhotoInfo call that finds images or a video; bindImages
     * reuses it and leaves it alone while it is null.
     */
    private var adapter: NoteHeadAdapter? = null
    /**
     * All video helpers (finishVideoAnalytics, videoState, pauseVideo, playVideo) do nothing or
     * return null while this is false.
     */
    private var isVideo = false
    /**
     * Height divided by width; the header height is screen width divided by this value, so 1.0
     * gives a square header.
     */
    private var ratio: Float = 1.0f
    private var photoId: String = ""
    /**
     * Bounds the preload indexes and the page counter, and keeps its previous value when a video
     * is bound.
     */
    private var picCount: Int = 0
    /**
     * Updated only when scrolling goes idle, so comparing the snapped page with it shows whether
     * the user moved one page forward or back.
     */
    private var currentPosition: Int = 0

    /**
     * Holds PicEntity objects for image notes or one video info object for video notes; the scroll
     * listener and preloadAround cast entries to PicEntity.
     */
    val items = ArrayList<Any>()

    // ========== RecyclerView 配置 ==========

    private val layoutManager = LinearLayoutManager(
        itemView.context, LinearLayoutManager.HORIZONTAL, false
    )

    /**
     * Makes each fling move exactly one page; findSnapView on it gives the page centred in the
     * scroll listener.
     */
    val snapHelper = PagerSnapHelper()

    // ========== 图片缓存 ==========

    private val cachedUris = ArrayList<Uri>()

    init {
        recyclerView.layoutManager = layoutManager
        snapHelper.attachToRecyclerView(recyclerView)

        // JellyLayout 展开监听
        jellyLayout.onResetListener = object : Function1<JellyLayout, Boolean> {
            override fun invoke(jellyLayout: JellyLayout): Boolean {
                if (jellyLayout.currProcess == 1f) {
                    listener?.onExpandClick()
                }
                return false
            }
        }
    }

    // ========== RecyclerView 滚动监听 ==========

    fun setupScrollListener() {
        // Each scroll state change (dragging, settling, idle) reports the first visible index and
        // refreshes the counter, but prefetching happens only when the state is idle.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            @SuppressLint("SetTextI18n")
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                val currentIndex = linearLayoutManager.findFirstVisibleItemPosition()
                listener?.onTabSelected(currentIndex)
                // For example, picCount 5 at index 2 shows "3/5", while a single image or an index
                // past the images hides the counter.
                if (currentIndex >= picCount || picCount == 1) {
                    pageText.visibility = View.GONE
                } else {
                    pageText.visibility = View.VISIBLE
                    pageText.text = "${currentIndex + 1}/$picCount"
                }
                try {
                    val centerView = snapHelper.findSnapView(layoutManager) ?: return
                    val position = layoutManager.getPosition(centerView)
                    val nextPosition = position + 1
                    val lastPosition = position - 1
                    // Settling one page to the right prefetches the page after it: moving from 2
                    // to 3 with picCount 6 fetches index 4, and landing on the last page fetches
                    // nothing.
                    if (position == currentPosition + 1 && nextPosition < picCount) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            val item = items[nextPosition] as PicEntity
                            // Prefers pic_url and falls back to new_pic_url when pic_url is null
                            // or empty.
                            val nextImageUrl = if (!TextUtils.isEmpty(item.pic_url)) item.pic_url else item.new_pic_url
                            addImageToCacheFromUrl(nextImageUrl)
                        }
                    }
                    // Mirror case for moving back one page: going from 3 to 2 fetches index 1, and
                    // landing on page 0 gives lastPosition -1, so nothing is fetched.
                    if (position == currentPosition - 1 && lastPosition in 0 until picCount) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            val item = items[lastPosition] as PicEntity
                            val lastImageUrl = if (!TextUtils.isEmpty(item.pic_url)) item.pic_url else item.new_pic_url
                            addImageToCacheFromUrl(lastImageUrl)
                        }
                    }
                    // Assigned after the checks above, so those checks compare against the page
                    // held before this scroll.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        currentPosition = position
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    // ========== 图片缓存 ==========

    fun addImageToCacheFromUrl(imageUrl: String?) {
        // Null, empty or already cached URLs return before any coroutine is launched.
        if (imageUrl == null || imageUrl.isEmpty()) return
        if (FrescoCacheChecker.isCached(imageUrl)) return
        // The view's context must be an AppCompatActivity, or this cast throws. The prefetch runs
        // on the IO dispatcher in the activity's lifecycleScope, so it is tied to the activity's
        // lifecycle.
        val activity = itemView.context as AppCompatActivity
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val uri = Uri.parse(imageUrl)
            val imageRequest = ImageRequest.fromUri(uri)
            val imagePipeline = Fresco.getImagePipeline()
            imagePipeline.prefetchToDiskCache(imageRequest, JApplication.getInstance().appContext)
            // Locked on the list itself because these IO coroutines may add to it while
            // clearImageCache is iterating it.
            synchronized(cachedUris) {
                cachedUris.add(uri)
            }
        }
    }

    /**
     * Evicts every prefetched URI from Fresco's caches without emptying cachedUris, so a later
     * call evicts the same URIs again.
     */
    fun clearImageCache() {
        val activity = itemView.context as AppCompatActivity
        activity.lifecycleScope.launch(Dispatchers.IO) {
            synchronized(cachedUris) {
                for (uri in cachedUris) {
                    Fresco.getImagePipeline().evictFromCache(uri)
                }
            }
        }
    }

    /**
     * The player is looked up by id under clParent on each call instead of being kept in a field;
     * for image notes, or when no such view is attached, nothing happens.
     */
    fun finishVideoAnalytics() {
        if (isVideo) {
            val videoPlayer = parentLayout.findViewById<PreVideoPlayer>(R.id.videoPlayer)
            videoPlayer?.finishAna()
        }
    }

    /**
     * Returns the image on the first fully visible page. When no page is fully visible (position
     * -1, as during a swipe) or the index is past the list, it falls back to the first image, and
     * it returns null for video notes or an empty list. It indexes the list of the photoListInfo
     * passed in, not items.
     */
    fun getVisibleImage(photoListInfo: PhotoListInfo?): PicEntity? {
        if (photoListInfo == null) return null
        if (isVideo) return null
        if (photoListInfo.photo_info == null || photoListInfo.photo_info!!.image_list.size == 0) return null
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
        return if (firstCompletelyVisibleItemPosition < photoListInfo.photo_info!!.image_list.size && firstCompletelyVisibleItemPosition >= 0) {
            photoListInfo.photo_info!!.image_list[firstCompletelyVisibleItemPosition]
        } else {
            photoListInfo.photo_info!!.image_list[0]
        }
    }

    /**
     * Null unless a video is bound and its player view is found.
     */
    val videoState: VideoStateInfo?
        get() {
            if (isVideo) {
                val videoPlayer = parentLayout.findViewById<PreVideoPlayer>(R.id.videoPlayer)
                return videoPlayer?.getVideoStateInfo()
            }
            return null
        }

    fun pauseVideo() {
        if (isVideo) {
            val videoPlayer = parentLayout.findViewById<PreVideoPlayer>(R.id.videoPlayer)
            videoPlayer?.pause()
        }
    }

    /**
     * A finished video is not restarted; play is called only while the player reports it has not
     * completed.
     */
    fun playVideo() {
        if (isVideo) {
            val videoPlayer = parentLayout.findViewById<PreVideoPlayer>(R.id.videoPlayer)
            if (videoPlayer != null) {
                if (!videoPlayer.isPlayCompleted) {
                    videoPlayer.play()
                }
            }
        }
    }

    // ========== 预加载 ==========

    private fun preloadAround(position: Int) {
        try {
            for (i in (position + 1)..(position + 2)) {
                if (i < picCount) {
                    val item = items[i] as PicEntity
                    val imageUrl = if (!TextUtils.isEmpty(item.pic_url)) item.pic_url else item.new_pic_url
                    addImageToCacheFromUrl(imageUrl)
                }
            }
            for (i in (position - 2) until position) {
                if (i >= 0 && position < picCount) {
                    val item = items[i] as PicEntity
                    val imageUrl = if (!TextUtils.isEmpty(item.pic_url)) item.pic_url else item.new_pic_url
                    addImageToCacheFromUrl(imageUrl)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * There are three outcomes. A non-empty image list builds an image pager; otherwise a
     * video_info builds a one-item video pager; otherwise the pager and consult button are hidden.
     * items is cleared whenever photo_info is non-null.
     */
    @SuppressLint("SetTextI18n")
    fun bindPhotoInfo(_photoHeadInfo: PhotoListInfo) {
        val photoInfo = _photoHeadInfo.photo_info
        if (photoInfo != null) {
            photoId = photoInfo.id
            items.clear()
            if (_photoHeadInfo.photo_info.image_list.size > 0) {
                // The contact buttons are set up only when comment_text is non-empty.
                // special_deco_company "1" picks the reserve button and any other value picks the
                // consult button. Either button shows only with showCallButton on, an author who
                // is a certified designer or a designer company, and the permission granted.
                if (!TextUtils.isEmpty(_photoHeadInfo.comment_text)) {
                    if (_photoHeadInfo.user_info.special_deco_company == "1") {
                        val userInfo = _photoHeadInfo.user_info
                        // The author object rides on the view's tag, and the view itself is passed
                        // to the listener on click.
                        reserveView.setTag(R.id.tag_item, userInfo)
                        reserveView.setTag(R.id.tag_type, _photoHeadInfo.photo_info.id)
                        reserveView.setTag(R.id.tag_type, "im_reserve")
                        reserveView.setOnClickListener { view ->
                            listener?.onCollectClick(view)
                        }
                        val isShow = showCallButton
                                && (HZUserInfo.isCertifiedDesignerIncludeCompany(_photoHeadInfo.user_info)
                                || HZUserInfo.isDesignerCompany(_photoHeadInfo.user_info))
                                && hasPermission("user_permission_show_call_button")
                        reserveView.visibility = if (isShow) View.VISIBLE else View.GONE
                    } else {
                        consultView.setTag(R.id.tag_item, _photoHeadInfo.user_info)
                        consultView.setTag(R.id.tag_type, _photoHeadInfo.photo_info.id)
                        consultView.setOnClickListener { view ->
                            listener?.onMoreClick(view)
                        }
                        val isShow = showCallButton
                                && (HZUserInfo.isCertifiedDesignerIncludeCompany(_photoHeadInfo.user_info)
                                || HZUserInfo.isDesignerCompany(_photoHeadInfo.user_info))
                                && hasPermission("user_permission_show_call_button")
                        consultView.visibility = if (isShow) View.VISIBLE else View.GONE
                    }
                }
                isVideo = false
                jellyLayout.visibility = View.VISIBLE
                items.addAll(_photoHeadInfo.photo_info.image_list)
                val first = items[0] as PicEntity
                // For example, a 1080x1440 first image gives about 1.33, so the height is screen
                // width / 1.33. A 1080x2400 image (about 2.22) falls outside the range and gets a
                // square header.
                ratio = BitmapUtils.getImageHeight(first.pic_url).toFloat() / BitmapUtils.getImageWidth(first.pic_url).toFloat()
                if (ratio >= 2f || ratio <= 0.5f) ratio = 1f
                val layoutParams = parentLayout.layoutParams
                layoutParams.width = DisplayUtils.getScreenWidth()
                layoutParams.height = (DisplayUtils.getScreenWidth() / ratio).toInt()
                parentLayout.layoutParams = layoutParams
                picCount = items.size
                updatePageIndicator(_photoHeadInfo)
                // True when the call button is off or the permission is denied for the author's
                // type and uid; a non-numeric type is passed as null.
                val isCompany = !showCallButton || !hasPermissionFor(
                    "user_permission_note_head_show_photo_list",
                    _photoHeadInfo.user_info.type.toIntOrNull(),
                    _photoHeadInfo.user_info.uid
                )
                val headAdapter = NoteHeadAdapter(listener, isCompany, showCallButton)
                adapter = headAdapter
                headAdapter.imageScale = ratio
                recyclerView.adapter = headAdapter
                headAdapter.setData(items, _photoHeadInfo)
                // With more than one image, a positive pin_index scrolls there, while preloading
                // runs around pin_index even when it is 0.
                if (picCount > 1) {
                    val pinIndex = _photoHeadInfo.photo_info.pin_index
                    if (pinIndex > 0) {
                        scrollToPinIndex(recyclerView.layoutManager as LinearLayoutManager, pinIndex)
                    }
                    preloadAround(pinIndex)
                }
            } else if (_photoHeadInfo.photo_info.video_info != null) {
                isVideo = true
                val videoInfo = _photoHeadInfo.photo_info.video_info!!
                val height = BitmapUtils.getImageHeight(videoInfo.ori_pic_url).toFloat()
                val width = BitmapUtils.getImageWidth(videoInfo.ori_pic_url).toFloat()
                pageText.visibility = View.GONE
                // Unlike images, the video ratio is not clamped, so a tall cover gives a tall
                // header.
                ratio = height / width
                val layoutParams = parentLayout.layoutParams
                layoutParams.width = DisplayUtils.getScreenWidth()
                layoutParams.height = (DisplayUtils.getScreenWidth() / ratio).toInt()
                parentLayout.layoutParams = layoutParams
                items.add(_photoHeadInfo.photo_info.video_info!!)
                // The video adapter always receives false as its second argument, whatever the
                // permissions.
                val headAdapter = NoteHeadAdapter(listener, false, showCallButton)
                adapter = headAdapter
                recyclerView.adapter = headAdapter
                headAdapter.setData(items, _photoHeadInfo)
            } else {
                isVideo = false
                jellyLayout.visibility = View.GONE
                consultView.visibility = View.GONE
            }
        } else {
            isVideo = false
            jellyLayout.visibility = View.GONE
            consultView.visibility = View.GONE
        }
    }

    /**
     * The counter is hidden only when both the bound count and pic_num are at most 1; otherwise it
     * shows pin_index + 1 over the larger of the two. For example, 3 bound images, pic_num 8 and
     * pin_index 0 give "1/8". The look-more view becomes the right pull view only when more than
     * one image is bound.
     */
    private fun updatePageIndicator(photoHeadInfo: PhotoListInfo) {
        if (picCount <= 1 && photoHeadInfo.photo_info.pic_num <= 1) {
            pageText.visibility = View.GONE
            return
        }
        pageText.visibility = View.VISIBLE
        pageText.text = "${photoHeadInfo.photo_info.pin_index + 1}/${maxOf(picCount, photoHeadInfo.photo_info.pic_num)}"
        if (picCount > 1) {
            val root = LayoutInflater.from(jellyLayout.context)
                .inflate(R.layout.frame_note_head_look_more_layout, jellyLayout, false)
            val lookView = root.findViewById<TextView>(R.id.tvLookMore)
            val sb = StringBuilder()
            // One character per line makes the label read vertically down the narrow pull area.
            sb.append("继").append("\n")
            sb.append("续").append("\n")
            sb.append("滑").append("\n")
            sb.append("动").append("\n")
            sb.append("查").append("\n")
            sb.append("看").append("\n")
            sb.append("TA").append("\n")
            sb.append("的").append("\n")
            sb.append("主").append("\n")
            sb.append("页")
            lookView.text = sb.toString()
            jellyLayout.setRightView(root)
        }
    }

    /**
     * Jumps without animation so the pinned page sits at the left edge; stackFromEnd is set
     * afterwards and stays on for later binds.
     */
    private fun scrollToPinIndex(linearLayoutManager: LinearLayoutManager, pinIndex: Int) {
        linearLayoutManager.scrollToPositionWithOffset(pinIndex, 0)
        linearLayoutManager.stackFromEnd = true
    }

    /**
     * Swaps the images in the existing adapter but keeps ratio, isVideo and the header size. An
     * empty image list changes nothing, and unlike bindPhotoInfo it does no preloading.
     */
    fun bindImages(photoHeadInfo: PhotoListInfo) {
        if (photoHeadInfo.photo_info.image_list.size > 0) {
            val newItems = ArrayList<Any>()
            newItems.addAll(photoHeadInfo.photo_info.image_list)
            // A fresh list is handed over, so clearing items below acts on a different list object
            // from the one given to the adapter.
            adapter?.setData(newItems, photoHeadInfo)
            items.clear()
            items.addAll(newItems)
            picCount = photoHeadInfo.photo_info.image_list.size
            updatePageIndicator(photoHeadInfo)
            adapter?.notifyDataSetChanged()
            if (picCount > 1) {
                val pinIndex = photoHeadInfo.photo_info.pin_index
                if (pinIndex > 0) {
                    scrollToPinIndex(recyclerView.layoutManager as LinearLayoutManager, pinIndex)
                }
            }
        }
    }
}
