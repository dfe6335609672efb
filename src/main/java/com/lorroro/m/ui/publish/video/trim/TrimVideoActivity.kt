/*
 * Lets the user pick a time range of a local video to trim, using a scrolling thumbnail strip with
 * a RangeSeekBar on top, while the player loops the chosen span and a marker sweeps across it. The
 * strip's scroll offset (scrollPos, in ms) is added to the seek bar's thumb values to give
 * trimViewModel.startPosition and endPosition. Playback, the marker animation, the loop check and
 * the trim all read that shared range. Tapping trim asks the view model to cut the video, and its
 * processing result is returned to the caller as a LocalMedia with result code 301.
 */
package com.lorroro.m.ui.publish.video.trim

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.Window
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.JZVideoPlayer
import cn.jzvd.BaseVideoPlayer
import cn.jzvd.JZMediaSystem
import cn.jzvd.VideoStatus
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityTrimVideoBinding
import com.lorroro.m.ui.publish.video.RangeSeekBar
import com.lorroro.m.ui.publish.video.VideoThumbSpacingItemDecoration
import com.lorroro.m.ui.publish.video.trim.entity.EntryParams
import com.lorroro.m.ui.publish.video.util.ThumbnailSaver
import com.lorroro.m.ui.publish.video.util.VideoDraftUtil
import com.lorroro.multimedia2.entity.LocalMedia
import com.lorroro.video.config.ProcessCode
import java.io.File
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/publish/trim_video")
class TrimVideoActivity : BaseLifyCycleActivity() {

    companion object {
        const val PARAM_VIDEO_DATA = "videoData"
    }

    private var videoEditAdapter: TrimVideoAdapter? = null
    /**
     * Pixels per millisecond of the selected span, set in initView as availableWidth / (end -
     * start). For example, 1000 px over 10000 ms gives 0.1, which anim uses to place the marker.
     */
    private var averagePxMs: Float = 0f
    /**
     * Milliseconds per pixel of the thumbnail strip (duration / segmentWidth), used to turn a
     * scroll distance into scrollPos.
     */
    private var averageMsPx: Float = 0f
    /**
     * Time in ms at the strip's left edge; adding it to the seek bar's min and max gives absolute
     * positions in the video.
     */
    private var scrollPos: Long = 0
    private var mScaledTouchSlop = 0
    /**
     * While true, onSeekComplete leaves the marker alone, so drags and scrolls do not restart its
     * animation on every seek.
     */
    private var isSeeking: Boolean = false
    private var isOverScaledTouchSlop: Boolean = false
    /**
     * Scroll offset at the last move that passed the touch slop; smaller moves are measured
     * against it.
     */
    private var lastScrollX: Int = 0
    private var seekBar: RangeSeekBar? = null
    private var looperStopFlag = false
    private var media: LocalMedia? = null
    private var animator: ValueAnimator? = null
    private val viewBinding by lazy { ActivityTrimVideoBinding.inflate(layoutInflater) }

    private val trimViewModel: TrimViewModel by viewModels()

    /**
     * Filled by router injection. When it or its media is null, initView skips the strip, seek bar
     * and playback setup.
     */
    @JvmField
    @Autowired
    var videoData: EntryParams? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before content is added, so this runs before
        // setContentView.
        initFullWindow()
        setContentView(viewBinding.root)

        EventTracker.trackPage(this, "videoPublisherEdit", null, pre_page)

        // initPlayer runs before initView, which starts playback and relies on the player already
        // being set up.
        initPlayer()
        initView()
        observerViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        animator?.cancel()
        // Clears any saved state for this path and releases the view model. It then selects
        // "exoPlayer" again as the static media interface, replacing the one chosen in initPlayer.
        videoData?.media?.realPath?.let { trimViewModel.clearPlayerState(it) }
        trimViewModel.release2()
        BaseVideoPlayer.useMediaInterface("exoPlayer")
    }

    /**
     * Playback position recorded at the last seek completion; -1 means none yet. The loop treats a
     * position below it as a wrap back to the start.
     */
    private var lastPosition = -1L

    /**
     * Thumb values are relative to the visible window, so scrollPos is added on every event.
     * Example: scrollPos 5000, min 2000, max 12000 gives start 7000, end 17000, and a 0:10 label
     * on release.
     */
    private val mOnRangeSeekBarChangeListener = RangeSeekBar.OnRangeSeekBarChangeListener { bar, minValue, maxValue, action, isMin, pressedThumb ->
        trimViewModel.startPosition = minValue + scrollPos
        trimViewModel.endPosition = maxValue + scrollPos
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                isSeeking = false
                videoPause()
            }

            MotionEvent.ACTION_UP -> {
                isSeeking = false
                looperStopFlag = false
                videoSeek(trimViewModel.startPosition)
                setTime((trimViewModel.endPosition - trimViewModel.startPosition) / 1000)
            }

            // Seeking to whichever thumb is dragged shows that frame as a preview, while isSeeking
            // keeps the marker from restarting.
            MotionEvent.ACTION_MOVE -> {
                isSeeking = true
                looperStopFlag = true
                if (pressedThumb == RangeSeekBar.Thumb.MIN) {
                    videoSeek(trimViewModel.startPosition)
                } else {
                    videoSeek(trimViewModel.endPosition)
                }
            }
        }
    }

    /**
     * Moves the marker linearly from the start's x to the end's x over the span's length in ms, so
     * it keeps pace with playback. Example: padding 40, start - scrollPos 2000, averagePxMs 0.1
     * gives 240 px. Callers cancel the running animator first, because this replaces it.
     */
    private fun anim() {
        if (viewBinding.positionIcon.visibility == View.GONE) {
            viewBinding.positionIcon.visibility = View.VISIBLE
        }
        val layoutParams = viewBinding.positionIcon.layoutParams as FrameLayout.LayoutParams

        val start = (TrimViewModel.horizontalPadding + (trimViewModel.startPosition - scrollPos) * averagePxMs).toInt()
        val end = ((TrimViewModel.horizontalPadding + (trimViewModel.endPosition - scrollPos) * averagePxMs)).toInt()
        // scrollPos cancels out here, so the duration is endPosition - startPosition in ms.
        animator = ValueAnimator
            .ofInt(
                start,
                end
            ).setDuration((trimViewModel.endPosition - scrollPos) - (trimViewModel.startPosition - scrollPos))
        animator?.apply {
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                layoutParams.leftMargin = animation.animatedValue as Int
                viewBinding.positionIcon.layoutParams = layoutParams
            }
            start()
        }
    }

    private fun createSeekBar(media: LocalMedia) {
        // A segmented video limits the bar to maxTrimDuration, otherwise it spans the whole video.
        // Both thumbs start at the ends, and notify-while-dragging makes ACTION_MOVE events
        // arrive.
        seekBar = RangeSeekBar(applicationContext, 0L, if (trimViewModel.isSegmented) TrimViewModel.maxTrimDuration else media.duration)
        seekBar?.selectedMinValue = 0L
        seekBar?.selectedMaxValue = if (trimViewModel.isSegmented) TrimViewModel.maxTrimDuration else media.duration
        seekBar?.setMin_cut_time(TrimViewModel.minTrimDuration)
        seekBar?.setNotifyWhileDragging(true)
        seekBar?.setOnRangeSeekBarChangeListener(mOnRangeSeekBarChangeListener)
        viewBinding.seekBarLayout.addView(seekBar)
    }

    /**
     * Estimates the strip's scroll in px as position * width - left, which assumes equal item
     * widths. For example, item 3 of width 100 with left -30 gives 330. It returns 0 when no item
     * is visible.
     */
    private val scrollXDistance: Int
        get() {
            val layoutManager = viewBinding.videoThumbListview.layoutManager as LinearLayoutManager
            val position = layoutManager.findFirstVisibleItemPosition()
            val firstVisiableChildView = layoutManager.findViewByPosition(position)
            return if (firstVisiableChildView != null) {
                position * firstVisiableChildView.width - firstVisiableChildView.left
            } else {
                0
            }
        }

    /**
     * 隐藏标题栏和状态栏
     */
    private fun initFullWindow() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /**
     * Registers a media-player interface and selects it, then clears saved state for this path and
     * sets up playback with autoplay and sound.
     */
    private fun initPlayer() {
        BaseVideoPlayer.addMediaInterface("type_media_player", JZMediaSystem())
        BaseVideoPlayer.useMediaInterface("type_media_player")
        videoData?.media?.realPath?.let { trimViewModel.clearPlayerState(it) }
        viewBinding.videoPlayer.apply {
            setUp(videoData?.media?.realPath,
                0,
                VideoStatus().apply {
                    autoPlay = true
                    enabledSound = 1
                })

            // After a seek that is not part of a drag or scroll, restarts the marker from the
            // range start and records the position for the loop's wrap check.
            setOnSeekComplete {
                if (!isSeeking) {
                    viewBinding.positionIcon.clearAnimation()
                    if (animator?.isRunning == true) {
                        animator?.cancel()
                    }
                    anim()
                    lastPosition = viewBinding.videoPlayer.currentPositionWhenPlaying
                }
            }
        }

    }

    private fun initView() {
        val configuration = ViewConfiguration.get(this)
        mScaledTouchSlop = configuration.scaledTouchSlop

        viewBinding.tvGuide.text = "支持${TrimViewModel.maxTrimDuration / 1000}秒以内的视频，请编辑后上传"
        // Pauses, shows a full-screen loader and requests the trim; the outcome arrives through
        // processing in observerViewModel.
        viewBinding.tvTrim.setOnClickListener {
            viewBinding.loadingView.showLoadingFullScreen()
            videoPause()
            videoData?.media?.run {
                trimViewModel.trimVideo(realPath, width, height)
            }
        }

        viewBinding.ivBack.setOnClickListener { onBackPressed() }

        viewBinding.videoThumbListview.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        videoEditAdapter = TrimVideoAdapter(this, trimViewModel.availableWidth / 10)
        viewBinding.videoThumbListview.adapter = videoEditAdapter
        viewBinding.videoThumbListview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Any non-idle state marks seeking, but pauses only if the last onScrolled moved past
            // the touch slop.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isSeeking = false
                } else {
                    isSeeking = true
                    if (isOverScaledTouchSlop) {
                        videoPause()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                isSeeking = false
                val scrollX = scrollXDistance
                // lastScrollX is not updated on small moves, so they add up until together they
                // pass the slop.
                if (abs(lastScrollX - scrollX) < mScaledTouchSlop) {
                    isOverScaledTouchSlop = false
                    return
                }
                isOverScaledTouchSlop = true
                // At the leftmost position the first item's left equals horizontalPadding, so
                // scrollX is -horizontalPadding and the offset is zero.
                if (scrollX == -TrimViewModel.horizontalPadding) {
                    scrollPos = 0
                    seekBar?.let { trimViewModel.startPosition = it.selectedMinValue + scrollPos }
                    seekBar?.let { trimViewModel.endPosition = it.selectedMaxValue + scrollPos }
                } else {
                    videoPause()
                    isSeeking = true
                    // Example: averageMsPx 10, padding 40, scrollX 460 gives scrollPos 5000 ms.
                    scrollPos = (averageMsPx * (TrimViewModel.horizontalPadding + scrollX)).toLong()
                    seekBar?.let { trimViewModel.startPosition = it.selectedMinValue + scrollPos }
                    seekBar?.let { trimViewModel.endPosition = it.selectedMaxValue + scrollPos }
                    // Keeps the span no longer than maxTrimDuration by pulling the end in.
                    if (trimViewModel.endPosition - trimViewModel.startPosition > TrimViewModel.maxTrimDuration) {
                        trimViewModel.endPosition = trimViewModel.startPosition + TrimViewModel.maxTrimDuration
                    }
                    videoSeek(trimViewModel.startPosition)
                }
                lastScrollX = scrollX
            }
        })

        videoData?.media?.run {
            viewBinding.videoThumbListview.addItemDecoration(
                VideoThumbSpacingItemDecoration(
                    TrimViewModel.horizontalPadding,
                    trimViewModel.computeSegments(duration)
                )
            )
            averageMsPx = duration * 1.0f / trimViewModel.segmentWidth * 1.0f

            trimViewModel.createThumbnails(realPath, VideoDraftUtil.getSaveEditThumbnailDir(this@TrimVideoActivity), 0L, duration)

            createSeekBar(this)
            trimViewModel.startPosition = 0L
            if (trimViewModel.isSegmented) {
                trimViewModel.endPosition = TrimViewModel.maxTrimDuration
            } else {
                trimViewModel.endPosition = duration
            }

            setTime(trimViewModel.endPosition / 1000)

            // Computed from the initial range only; later changes to the range do not update it.
            averagePxMs = (trimViewModel.availableWidth.toFloat() * 1.0f / (trimViewModel.endPosition - trimViewModel.startPosition))
            videoStart()
        }
    }

    private fun observerViewModel() {
        trimViewModel.processing.observe(this@TrimVideoActivity) { code ->
            viewBinding.loadingView.loadingComplete()
            when (code) {
                ProcessCode.SUCCESS -> {
                    // The cover is taken from the frame at the range start, and the bitmap is
                    // recycled once it is saved. Otherwise the first strip thumbnail is used, or
                    // an empty path if the strip is empty.
                    val bitmap = trimViewModel.getFrameAt(trimViewModel.startPosition)
                    val thumbPath = if (bitmap != null && !bitmap.isRecycled) {
                        val path = ThumbnailSaver.saveThumbnail(
                            "thumb_cover",
                            bitmap
                        )
                        bitmap.recycle()
                        path
                    } else {
                        // 从裁剪列表中取第一帧作为封面
                        if (!videoEditAdapter?.videoList.isNullOrEmpty()) {
                            ThumbnailSaver.saveThumbnailPath(
                                "thumb_cover",
                                videoEditAdapter?.videoList?.get(0)?.path
                            )
                        } else {
                            ""
                        }
                    }

                    media = LocalMedia().apply {
                        duration = trimViewModel.endPosition - trimViewModel.startPosition
                    }
                    media?.thumbPath = thumbPath
                    media?.realPath = trimViewModel.outputPath
                    media?.path = trimViewModel.outputPath

                    // Size is set only when the view model has produced an output path.
                    if (trimViewModel.outputPath.isNotEmpty()) {
                        val file = File(trimViewModel.outputPath)
                        media?.size = file.length()
                    }
                    val intent = Intent()
                    intent.putExtra("entryParams", media)
                    // The caller receives the trimmed media under "entryParams" with result code
                    // 301.
                    setResult(301, intent)
                    finish()
                }

                ProcessCode.ERROR,
                ProcessCode.CANCEL -> {
                    // On error or cancel the screen stays open, so the user can adjust the range
                    // and try again.
                    ToastUtil.showToastText(applicationContext, "视频裁剪失败")
                }

                else -> {}
            }
        }
        // Thumbnails arrive one at a time from the view model and are appended to the strip as
        // they are produced.
        lifecycleScope.launch(Dispatchers.Main) {
            trimViewModel.editInfoFlow.collect { info ->
                videoEditAdapter?.addVideo(info)
            }
        }
    }

    /**
     * Once a second, restarts playback at the range start when the position reaches the end or
     * drops below lastPosition. It runs in lifecycleScope, so it stops when the activity is
     * destroyed.
     */
    private fun looperNotifyProgressView() {
        lifecycleScope.launch(Dispatchers.Main) {
            repeat(Int.MAX_VALUE) {
                val nowMS: Long = viewBinding.videoPlayer.currentPositionWhenPlaying

                // 播放到选区末尾或回到开头时，从选区起点重新播放
                if (nowMS >= trimViewModel.endPosition || (nowMS < lastPosition && lastPosition != -1L)) {
                    videoSeek(trimViewModel.startPosition)
                    viewBinding.positionIcon.clearAnimation()
                    if (animator?.isRunning == true) {
                        animator?.cancel()
                    }
                    anim()
                }
                delay(1000)
            }
        }
    }

    /**
     * Formats seconds as m:ss. For example, 75 gives "1:15" and 9 gives "0:09".
     */
    private fun setTime(i: Long) {
        val a = (i / 60).toString()
        val b = i.toInt() % 60
        val c = if (b >= 10) b.toString() else "0$b"
        val time = "$a:$c"
        viewBinding.videoShootTip.text = "已选视频时长 " + " " + time
    }

    /**
     * Hides the marker and cancels its animation even when the video was not playing.
     */
    private fun videoPause() {
        isSeeking = false
        if (viewBinding.videoPlayer.isPlaying) {
            viewBinding.videoPlayer.pause()
            viewBinding.videoPlayer.goneView()
            looperStopFlag = true
        }
        if (viewBinding.positionIcon.visibility == View.VISIBLE) {
            viewBinding.positionIcon.visibility = View.GONE
        }
        viewBinding.positionIcon.clearAnimation()
        if (animator?.isRunning == true) {
            animator?.cancel()
        }
    }

    private fun videoSeek(ms: Long) {
        viewBinding.videoPlayer.seekTo(ms)
    }

    private fun videoStart() {
        viewBinding.videoPlayer.startVideo()
        viewBinding.positionIcon.clearAnimation()
        if (animator?.isRunning == true) {
            animator?.cancel()
        }
        anim()
        looperNotifyProgressView()
    }
}
