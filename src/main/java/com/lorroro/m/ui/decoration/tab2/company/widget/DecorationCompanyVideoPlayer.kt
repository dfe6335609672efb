/*
 * A video player view built on BaseVideoPlayer that keeps inline playback muted and fullscreen
 * playback at full volume, hides several stock controls, and reports user actions and watch
 * progress to analytics. Action codes from the base player go through a listener that turns a few
 * of them into event names. Pause and auto-completion each send at most one watch report, because
 * both check and clear the same videoInfo.isFirstPause flag. Button clicks are logged before the
 * base class handles them. The public play and pause methods drive JZMediaManager directly and
 * move the base state machine through onStatePlaying and onStatePause.
 */
package com.lorroro.m.ui.decoration.tab2.company.widget

import cn.jzvd.JZMediaManager
import android.content.Context
import android.content.pm.ActivityInfo
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import cn.jzvd.BaseVideoPlayer
import cn.jzvd.VideoStatus

import com.lorroro.account.api.currentUserUid
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R

class DecorationCompanyVideoPlayer : BaseVideoPlayer {

    /**
     * A null context throws here. This constructor leaves SAVE_PROGRESS and both orientations
     * untouched.
     */
    constructor(context: Context?) : super(context!!) {
        setUserActionListener()
        showTitle(false)
        TOOL_BAR_EXIST = true
    }

    /**
     * Both context and attrs must be non-null. Only this constructor turns on SAVE_PROGRESS and
     * fixes fullscreen to landscape and normal mode to portrait.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs!!) {
        setUserActionListener()
        showTitle(false)
        TOOL_BAR_EXIST = true
        SAVE_PROGRESS = true
        FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    // Maps player user actions to analytics event names and reports them
    private fun setUserActionListener() {
        setJzUserAction { type, _, _, _ ->
            val eventName = when (type) {
                0, 2, 4 -> "video_start"
                3 -> {
                    videoInfo.isAutoPause = false
                    "video_pause"
                }
                104 -> "video_volume"
                7 -> "video_full"
                else -> ""
            }
            // Any code not listed above yields an empty name and sends nothing. Each sent event
            // carries the goods_id and shop_id of videoInfo.
            if (!TextUtils.isEmpty(eventName)) {
                val analysisApi = AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                analysisApi.clickGoodsShop(eventName, videoInfo.goods_id, videoInfo.shop_id)
            }
        }
    }

    override fun setUp(url: String?, screen: Int, videoInfo: VideoStatus, vararg objects: Any?) {
        // This is switched on before super.setUp, so the setting is already in place while the
        // base setup runs.
        needVideoTime(true)
        super.setUp(url, screen, videoInfo, *objects)
    }

    override fun startVideo() {
        setVideoImageDisplayTypeWithCheck(0)
        super.startVideo()
    }

    override fun startWindowFullscreen() {
        super.startWindowFullscreen()
        // Volume is set to 1 when entering fullscreen and to 0 in backToNormal. onPrepared repeats
        // the unmute when preparation ends while currentScreen is 2.
        JZMediaManager.instance().jzMediaInterface.setVolume(1.0f, 1.0f)
    }

    override fun backToNormal(objects: Array<Any?>?) {
        super.backToNormal(objects)
        JZMediaManager.instance().jzMediaInterface.setVolume(0.0f, 0.0f)
    }

    override fun setAllControlsVisibilityCustom(top: Int, bottom: Int, start: Int, loading: Int, bottomProgress: Int, middleButton: Int, retry: Int): Boolean {
        topContainer?.visibility = top
        // Whatever the arguments, the sound button, bottom progress bar and duration text stay
        // hidden. The bottomProgress argument controls thumbImageView instead.
        soundButton.visibility = View.GONE
        bottomContainer.visibility = bottom
        startButton.visibility = start
        llLoading.visibility = loading
        thumbImageView.visibility = bottomProgress
        mRetryLayout.visibility = retry
        bottomProgressBar.visibility = View.GONE
        mDurationTextView.visibility = View.GONE
        val params = fullscreenButton.layoutParams

        // The fullscreen button is resized to 20 dp square, and the seek bar drawables are
        // replaced on every call.
        params.height = DisplayUtils.dipToPxSystem(20f)
        params.width = DisplayUtils.dipToPxSystem(20f)

        progressBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.full_screen_video_bottom_seek_progress)
        progressBar.thumb = ContextCompat.getDrawable(context, R.drawable.icon_dot_white)
        return true
    }

    override fun onAutoCompletion() {
        // When currentScreen is 2, completion skips the base onAutoCompletion and goes straight to
        // onStateAutoComplete.
        if (currentScreen == 2) {
            onStateAutoComplete()
        } else {
            super.onAutoCompletion()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // A play click is logged only when currentState is 5. A fullscreen click is logged
            // only when currentScreen is not 2. Logging happens before super.onClick.
            R.id.start -> if (currentState == 5) {
                ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickObjectUser(videoInfo.obj_id, "play", currentUserUid(), "user", "head_video")
            }
            R.id.fullscreen -> if (currentScreen != 2) {
                ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickObjectUser(videoInfo.obj_id, "full_screen", currentUserUid(), "user", "full_screen_video")
            }
        }
        super.onClick(v)
    }

    override fun onSeekComplete() {
        super.onSeekComplete()
        // The base seek handling may show the bottom progress bar again, so it is hidden once
        // more.
        bottomProgressBar.visibility = View.GONE
    }

    override fun onStateAutoComplete() {
        super.onStateAutoComplete()
        // The thumbnail is shown again once playback completes.
        thumbImageView.visibility = View.VISIBLE
        // Same one-shot guard as on pause, so only one of the two reports is sent while isFirstPause stays
        // false. Duration goes in whole seconds, e.g. 90000 ms gives 90.
        if (videoInfo.isFirstPause && duration != 0L) {
            videoInfo.isFirstPause = false
            val analysisApi = AnalysisProxyFactory.create3(AnalysisAPI::class.java)
            analysisApi.reportMallGoodsDetailWatch(if (videoInfo.i == 1) "auto" else "manual", videoInfo.goods_id, (duration / 1000).toInt(), 1)
        }
    }

    override fun onPrepared() {

        super.onPrepared()
        if (currentScreen == 2) {
            JZMediaManager.instance().jzMediaInterface.setVolume(1.0f, 1.0f)
        }

    }

    override fun onStatePause() {
        super.onStatePause()
        // The loading listener stops before the watch report check. pause() also calls this, after
        // its own stop.
        stopLoadingListener()
        // Clearing videoInfo.isFirstPause before reporting limits this to one report until it is set again,
        // shared with the completion report. A zero duration or zero position skips it. Position
        // goes in whole seconds, e.g. 65400 ms gives 65; the last argument is 1 only when position
        // equals duration.
        if (videoInfo.isFirstPause && duration != 0L && currentPositionWhenPlaying != 0L) {
            videoInfo.isFirstPause = false
            val analysisApi = AnalysisProxyFactory.create3(AnalysisAPI::class.java)
            analysisApi.reportMallGoodsDetailWatch(if (videoInfo.i == 1) "auto" else "manual", videoInfo.goods_id, (currentPositionWhenPlaying / 1000).toInt(), if (currentPositionWhenPlaying == duration) 1 else 0)
        }
    }

    fun play() {
        // Returns early unless videoInfo.currentState is 1, and when already playing, so repeated calls do
        // not restart.
        if (videoInfo.currentState != 1 || isPlaying) return
        // The thumbnail display type is reset, loading is watched, and media starts before the
        // state is moved to playing.
        setVideoImageDisplayTypeWithCheck(0)
        startLoadingListener()
        JZMediaManager.start()
        onStatePlaying()
    }

    fun pause() {
        // Nothing happens when playback is not running or currentState is 6. onStatePause runs
        // before the media is paused, so its watch report reads the position at the moment of
        // pausing.
        if (!isPlaying || currentState == 6) return
        stopLoadingListener()
        onStatePause()
        JZMediaManager.pause()
    }
}
