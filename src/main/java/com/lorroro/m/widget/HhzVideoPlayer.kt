/*
 * A video player built on the jzvd base player. It reports user actions and watch time to the
 * analytics service and shows the cover image again when playback ends. setupUserActions maps user
 * actions to event names. A watch report goes out from either onStateAutoComplete or onStatePause,
 * and the shared videoInfo.isFirstPause flag lets only the first of them report. pause and play
 * drive JZMediaManager directly and update the player state themselves.
 */
package com.lorroro.m.widget

import cn.jzvd.JZMediaManager
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import cn.jzvd.BaseVideoPlayer
import cn.jzvd.JZVideoPlayer
import cn.jzvd.VideoStatus
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R

/**
 * 对jzmedia进行封装
 * 1. 播放结束后显示封面
 *
 */
class HhzVideoPlayer : BaseVideoPlayer {
    /**
     * context must not be null or this throws. The two flags are set on JZVideoPlayer itself
     * rather than on this instance.
     */
    constructor(context: Context?) : super(context!!) {
        setupUserActions()
        showTitle(false)
        JZVideoPlayer.TOOL_BAR_EXIST = true
    }

    /**
     * Unlike the one-argument constructor, this one also needs a non-null attribute set and turns
     * on SAVE_PROGRESS.
     */
    constructor(context: Context?, set: AttributeSet?) : super(context!!, set!!) {
        setupUserActions()
        showTitle(false)
        JZVideoPlayer.TOOL_BAR_EXIST = true
        JZVideoPlayer.SAVE_PROGRESS = true
    }

    private fun setupUserActions() {
        // Action codes become event names, and any other code yields an empty name, which skips
        // the report. For example, code 3 clears isAutoPause and sends video_pause with the goods
        // and shop ids, while code 5 sends nothing.
        setJzUserAction { actionType, _, _, _ ->
            when (actionType) {
                0, 2, 4 -> "video_start"
                3 -> {
                    videoInfo.isAutoPause = false
                    "video_pause"
                }

                7 -> "video_full"
                104 -> "video_volume"
                else -> ""
            }.apply {
                if (!TextUtils.isEmpty(this)) {
                    AnalysisProxyFactory.create3(AnalysisAPI::class.java).clickGoodsShop(this, videoInfo.goods_id, videoInfo.shop_id)
                }
            }
        }
    }

    /**
     * In fullscreen only the cover-and-report handling below runs, and the base class's completion
     * handling is skipped.
     */
    override fun onAutoCompletion() {
        if (currentScreen == 2) {    // 如果是全屏
            onStateAutoComplete()
        } else {
            super.onAutoCompletion()
        }
    }

    override fun onStateAutoComplete() {
        super.onStateAutoComplete()
        thumbImageView.visibility = View.VISIBLE
        // Clearing isFirstPause means this report and the pause report send at most one report until it is set
        // again. Seconds are truncated: 12500 ms reports 12.
        if (videoInfo.isFirstPause && duration != 0L) {
            videoInfo.isFirstPause = false
            // Reports "auto" when videoInfo.i is 1 and "manual" otherwise, with the whole duration
            // and a final flag of 1.
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportMallGoodsDetailWatch(
                if (videoInfo.i == 1) "auto" else "manual", videoInfo.goods_id, (duration / 1000).toInt(), 1)
        }
    }

    override fun onStatePause() {
        super.onStatePause()
        // 统计数据上报
        stopLoadingListener()
        // A pause at position 0 sends nothing and keeps isFirstPause set, so a later pause or
        // completion can still report. For example, a pause at 30500 ms of 60000 reports 30 with
        // flag 0. The flag is 1 only when the position equals the duration exactly.
        if (videoInfo.isFirstPause && duration != 0L && currentPositionWhenPlaying != 0L) {
            videoInfo.isFirstPause = false
            AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportMallGoodsDetailWatch(if (videoInfo.i == 1) "auto" else "manual",
                videoInfo.goods_id, (currentPositionWhenPlaying / 1000).toInt(), if (currentPositionWhenPlaying == duration) 1 else 0)
        }
    }

    fun pause() {
        // Acts only while playing and when currentState is not 6. onStatePause runs first, so its
        // watch report goes out before the media is paused.
        if (isPlaying && currentState != 6) {
            stopLoadingListener()
            onStatePause()
            JZMediaManager.pause()
        }
    }


    fun play() {
        // Does nothing unless videoInfo.currentState is 1 and playback is stopped.
        if (videoInfo.currentState == 1) {
            if (!isPlaying) {
                setVideoImageDisplayTypeWithCheck(0)
                startLoadingListener()
                JZMediaManager.start()
                onStatePlaying()
            }
        }
    }

    /**
     * Applies the passed visibility to each control, but the sound button is always hidden. On
     * every call the fullscreen button is set to 20dp square and both progress bars get this
     * player's drawables.
     */
    override fun setAllControlsVisibilityCustom(topCon: Int, bottomCon: Int, startBtn: Int, loadingPro: Int, thumbImg: Int, bottomPro: Int, retryLayout: Int): Boolean {
        topContainer?.run {
            visibility = topCon
            topCon
        }
        soundButton.visibility = View.GONE
        bottomContainer.run {
            visibility = bottomCon
            bottomCon
        }

        startButton.run {
            visibility = startBtn
            startBtn
        }
        llLoading.run {
            visibility = loadingPro
            loadingPro
        }

        thumbImageView.run {
            visibility = thumbImg
            thumbImg
        }

        mRetryLayout.run {
            visibility = retryLayout
            retryLayout
        }

        fullscreenButton.layoutParams.run {
            height = DisplayUtils.dipToPx(fullscreenButton.context, 20f)
            width = DisplayUtils.dipToPx(fullscreenButton.context, 20f)
        }
        //底部进度条
        bottomProgressBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.full_screen_video_bottom_seek_progress)
        progressBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.full_screen_video_bottom_seek_progress)
        progressBar.thumb = ContextCompat.getDrawable(context, R.drawable.icon_dot_white)
        return true
    }


    override fun setUp(url: String?, type: Int, videoInfo: VideoStatus, vararg objects: Any?) {
        needVideoTime(true)
        super.setUp(url, type, videoInfo, *objects)
    }

    override fun startVideo() {
        // Uses display type 0 before starting, the same as play does when resuming.
        setVideoImageDisplayTypeWithCheck(0)
        super.startVideo()
    }
}
