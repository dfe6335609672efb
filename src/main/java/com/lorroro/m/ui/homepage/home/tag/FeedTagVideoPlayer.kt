/*
 * Extends the library's BaseVideoPlayer for tag feed videos and layers analytics on its playback
 * state callbacks. User actions set through setJzUserAction, button clicks in onClick, and the
 * pause and auto-complete state handlers each send a report built from the shared videoInfo
 * object. Its isFirstPause flag limits watch reports to one per video. Volume goes through the
 * shared JZMediaManager instance: it is raised on prepare when currentScreen is 2 and on entering
 * the fullscreen window, and muted after backToNormal. pause and play let callers drive playback
 * without the player's own buttons.
 */
package com.lorroro.m.ui.homepage.home.tag

import cn.jzvd.JZMediaManager
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.jzvd.BaseVideoPlayer
import cn.jzvd.VideoStatus
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.lorroro.account.api.currentUserUid
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.utils.aop.aop.ViewOnClickListenerAspectj
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * 播放一段时间后，暂停或播放完成时才发送观看上报接口
 *
 */
class FeedTagVideoPlayer : BaseVideoPlayer {
    /**
     * Both context and attrs in the next constructor are force-unwrapped, so a null throws before
     * the base constructor runs. This one-argument form sets only the toolbar flag; progress
     * saving and the orientations are set only when the view is inflated with attributes.
     */
    constructor(context: Context?) : super(context!!) {
        bindUserAction()
        showTitle(false)
        TOOL_BAR_EXIST = true
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs!!) {
        bindUserAction()
        showTitle(false)
        TOOL_BAR_EXIST = true
        SAVE_PROGRESS = true
        FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /** 用户行为统计 */
    private fun bindUserAction() {
        // Only the type codes listed here are reported. Any other code maps to an empty action,
        // which the check below drops. Code 3 also clears videoInfo.isAutoPause.
        setJzUserAction { type, _, _, _ ->
            val action: String
            when (type) {
                //全屏
                7 -> action = "video_full"
                //暂停
                3 -> {
                    videoInfo.isAutoPause = false
                    action = "video_pause"
                }
                //播放
                0, 2, 4 -> action = "video_start"
                //音量控制
                104 -> action = "video_volume"
                else -> action = ""
            }
            if (!TextUtils.isEmpty(action)) {
                // The analytics proxy is requested on each reported action, and goods_id and
                // shop_id are read from videoInfo at that moment.
                AnalysisProxyFactory.create(AnalysisAPI::class.java).clickGoodsShop(action, videoInfo.goods_id, videoInfo.shop_id)
            }
        }
    }

    /**
     * After the base class restores the normal view, the shared media player is muted on both
     * channels. This undoes the volume raised by startWindowFullscreen or onPrepared.
     */
    override fun backToNormal(vs: Array<Any?>?) {
        super.backToNormal(vs)
        JZMediaManager.instance().jzMediaInterface.setVolume(0f, 0f)
    }

    /**
     * When currentScreen is 2, the base completion handling is bypassed and only
     * onStateAutoComplete runs. That path still shows the thumbnail and sends the watch report.
     */
    override fun onAutoCompletion() {
        if (currentScreen == 2) {
            onStateAutoComplete()
        } else {
            super.onAutoCompletion()
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Instrumented
    override fun onClick(v: View?) {
        // The join point is built first so the aspect in the finally block receives it even if
        // VdsAgent or the base click handler throws.
        val joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v)
        try {
            VdsAgent.onClick(this, v)
            when (v?.id) {
                R.id.start -> {
                    // A play click is logged only in currentState 5; clicks in every other state
                    // go straight to the base handler.
                    if (currentState == 5) {
                        ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickObjectUser(videoInfo.obj_id, "play", currentUserUid(), "user", "head_video")
                    }
                }
                R.id.fullscreen -> {
                    // full_screen is logged only when currentScreen is not already 2. The base
                    // onClick runs for every view either way.
                    if (currentScreen != 2) {
                        ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickObjectUser(videoInfo.obj_id, "full_screen", currentUserUid(), "user", "full_screen_video")
                    }
                }
            }
            super.onClick(v)
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint)
        }
    }

    override fun onPrepared() {
        super.onPrepared()
        // Sound is turned on at prepare only for currentScreen 2. Other screens keep whatever
        // volume the shared player already has, such as the zero set by backToNormal.
        if (currentScreen == 2) {
            JZMediaManager.instance().jzMediaInterface.setVolume(1f, 1f)
        }
    }

    override fun onSeekComplete() {
        super.onSeekComplete()
        // The bottom progress bar is hidden after every seek, matching
        // setAllControlsVisibilityCustom, which keeps it gone.
        bottomProgressBar.visibility = View.GONE
        VdsAgent.onSetViewVisibility(bottomProgressBar, View.GONE)
    }

    override fun onStateAutoComplete() {
        super.onStateAutoComplete()

        thumbImageView.visibility = View.VISIBLE
        // videoInfo.isFirstPause allows one report: it is cleared before the report is sent. A zero duration
        // sends nothing. Seconds are truncated, e.g. 95_500 ms becomes 95.
        if (videoInfo.isFirstPause && duration != 0L) {
            videoInfo.isFirstPause = false
            // Completion reports the whole duration as watched, with a completion flag of 1. The
            // trigger is "auto" only when videoInfo.i is 1; any other value gives "manual".
            AnalysisProxyFactory.create(AnalysisAPI::class.java).reportMallGoodsDetailWatch(if (videoInfo.i == 1) "auto" else "manual", videoInfo.goods_id, (duration / 1000).toInt(), 1)
        }
    }

    override fun onStatePause() {
        super.onStatePause()
        stopLoadingListener()
        if (videoInfo.isFirstPause) {
            // If either duration or position is zero, nothing is sent and isFirstPause stays set,
            // so a later pause or completion can still report.
            if (duration != 0L && currentPositionWhenPlaying != 0L) {
                videoInfo.isFirstPause = false
                // The completion flag is 1 only when the position equals the duration exactly. For
                // example, pausing at 95_400 of 95_500 ms reports 95 seconds with flag 0.
                AnalysisProxyFactory.create(AnalysisAPI::class.java).reportMallGoodsDetailWatch(if (videoInfo.i == 1) "auto" else "manual", videoInfo.goods_id, (currentPositionWhenPlaying / 1000).toInt(), if (currentPositionWhenPlaying == duration) 1 else 0)
            }
        }
    }

    fun pause() {
        // Does nothing unless playing and currentState is not 6. The pause state, with its watch
        // report, is applied before the shared player is paused.
        if (isPlaying && currentState != 6) {
            stopLoadingListener()
            onStatePause()
            JZMediaManager.pause()
        }
    }

    fun play() {
        // Starts only when videoInfo.currentState is 1 and the player is not already playing.
        if (videoInfo.currentState == 1 && !isPlaying) {
            // The display type is reset before the loading listener and the shared player start,
            // then the player state is switched to playing.
            setVideoImageDisplayTypeWithCheck(0)
            startLoadingListener()
            JZMediaManager.start()
            onStatePlaying()
        }
    }

    override fun setAllControlsVisibilityCustom(topCon: Int,
                                                bottomCon: Int,
                                                startBtn: Int,
                                                loadingPro: Int,
                                                thumbImg: Int,
                                                bottomPro: Int,
                                                retryLayout: Int): Boolean {
        // Only topContainer is null-checked. The sound button, bottom progress bar and duration
        // text are forced to GONE whatever values the caller passes, and the method returns true
        // after applying them.
        if (this.topContainer != null) {
            this.topContainer.visibility = topCon
            VdsAgent.onSetViewVisibility(this.topContainer, topCon)
        }
        soundButton.visibility = View.GONE
        this.bottomContainer.visibility = bottomCon
        VdsAgent.onSetViewVisibility(this.bottomContainer, bottomCon)
        this.startButton.visibility = startBtn
        this.llLoading.visibility = loadingPro
        VdsAgent.onSetViewVisibility(this.llLoading, loadingPro)
        this.thumbImageView.visibility = thumbImg
        this.mRetryLayout.visibility = retryLayout
        VdsAgent.onSetViewVisibility(this.mRetryLayout, retryLayout)
        this.bottomProgressBar.visibility = View.GONE
        VdsAgent.onSetViewVisibility(this.bottomProgressBar, View.GONE)
        this.mDurationTextView.visibility = View.GONE
        VdsAgent.onSetViewVisibility(this.mDurationTextView, View.GONE)
        //替换 icon
        val fullscreenLp: ViewGroup.LayoutParams = fullscreenButton.layoutParams
        // On every call the fullscreen button is resized to 20 dp square and the seek bar's
        // progress and thumb drawables are replaced.
        fullscreenLp.height = DisplayUtils.dipToPxSystem(20f)
        fullscreenLp.width = DisplayUtils.dipToPxSystem(20f)
        progressBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.full_screen_video_bottom_seek_progress)
        progressBar.setThumb(ContextCompat.getDrawable(context, R.drawable.icon_dot_white))
        return true
    }

    override fun setUp(url: String?, screen: Int, videoInfo: VideoStatus, vararg objects: Any?) {
        // needVideoTime is switched on before the base setUp so it is already in effect while the
        // base class prepares the video.
        needVideoTime(true)
        super.setUp(url, screen, videoInfo, *objects)
    }

    override fun startVideo() {
        setVideoImageDisplayTypeWithCheck(0)
        super.startVideo()
    }

    override fun startWindowFullscreen() {
        // Volume is raised only after the base class has moved the player into the fullscreen
        // window.
        super.startWindowFullscreen()
        JZMediaManager.instance().jzMediaInterface.setVolume(1f, 1f)
    }

    companion object {

        /**
         * The init block fills onClickJoinPoint when the companion is first initialized, so the
         * static part exists before any onClick reads it.
         */
        init {
            initJoinPoints()
        }
        private lateinit var onClickJoinPoint: JoinPoint.StaticPart

        private fun initJoinPoints() {
            val factory = Factory("FeedTagVideoPlayer.kt",FeedTagVideoPlayer::class.java)
            // This static part describes onClick's signature; Factory.makeJP in onClick combines
            // it with the runtime target and the clicked view.
            onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorroro.m.ui.homepage.home.tag.FeedTagVideoPlayer", "android.view.View", "v", "", "void"), 0)
        }
    }
}
