package cn.jzvd

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lorroro.m.R
import com.lorroro.video.api.HHZPlayerAPI

/**
 * A player whose state a list saves while it scrolls away (the modified player's
 * JZVideoPlayer.GetVideoStateInfo; top level, as Java players implement it beside extending BaseVideoPlayer).
 */
interface GetVideoStateInfo {
    fun getVideoStateInfo(): VideoStateInfo
}

/**
 * The app's player base on the served JiaoZi player: it adds the members of the app's modified player
 * (the VideoStatus settings as videoInfo, the loading watcher, the replay and duration views, the visibility
 * hook, the full screen hand-over). The players' layouts (and the served standard layout, which the app's
 * res/layout/jz_layout_standard.xml extends) hold its views.
 */
open class BaseVideoPlayer : JZVideoPlayerStandard {

    constructor(context: Context) : super(context)

    lateinit var videoInfo: VideoStatus
    lateinit var llLoading: LinearLayout
    lateinit var flReplay: FrameLayout
    lateinit var replayButton: ImageView
    lateinit var mDurationTextView: TextView
    lateinit var soundButton: ImageView
    lateinit var mTitleLayout: View
    private var bottomProgressHidden = false
    private var showVideoTime = false
    private var soundOn = true
    private val loadingHandler = Handler(Looper.getMainLooper())
    private var lastLoadingPosition = -1L
    private val loadingWatcher = object : Runnable {
        override fun run() {
            // While playing, a position that did not move since the last check shows the loading view.
            if (currentState == CURRENT_STATE_PLAYING) {
                val position = currentPositionWhenPlaying
                llLoading.visibility = if (position == lastLoadingPosition) View.VISIBLE else View.GONE
                lastLoadingPosition = position
            }
            loadingHandler.postDelayed(this, 500)
        }
    }

    override fun init(context: Context) {
        super.init(context)
        videoInfo = VideoStatus()
        llLoading = findViewById(R.id.llLoading)
        flReplay = findViewById(R.id.flReplay)
        replayButton = findViewById(R.id.replay)
        mDurationTextView = findViewById(R.id.duration)
        soundButton = findViewById(R.id.sound)
        mTitleLayout = findViewById(R.id.title_layout)
        replayButton.setOnClickListener { v ->
            // Replay starts the video again from the beginning; the player's onClick follows.
            onEvent(13)
            flReplay.visibility = View.GONE
            startVideo()
            onClick(v)
        }
        soundButton.setOnClickListener { v ->
            soundOn = !soundOn
            val volume = if (soundOn) 1f else 0f
            JZMediaManager.instance().jzMediaInterface?.setVolume(volume, volume)
            soundButton.isSelected = soundOn
            onEvent(104)
            onClick(v)
        }
    }

    val isPlaying: Boolean
        get() = currentState == CURRENT_STATE_PLAYING && JZMediaManager.isPlaying()

    fun showTitle(show: Boolean) {
        mTitleLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun hideBottomProgress(hide: Boolean) {
        bottomProgressHidden = hide
        if (hide) bottomProgressBar?.visibility = View.GONE
    }

    /** The duration text follows the played time when on. */
    fun needVideoTime(need: Boolean) {
        showVideoTime = need
    }

    fun startLoadingListener() {
        stopLoadingListener()
        lastLoadingPosition = -1L
        loadingHandler.post(loadingWatcher)
    }

    fun stopLoadingListener() {
        loadingHandler.removeCallbacks(loadingWatcher)
        llLoading.visibility = View.GONE
    }

    fun setPlaySpeed(speed: Float) {
        val media = JZMediaManager.instance().jzMediaInterface as? JZMediaSystem ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            media.mediaPlayer.playbackParams = media.mediaPlayer.playbackParams.setSpeed(speed)
        }
    }

    open fun setUp(url: String?, screen: Int, videoInfo: VideoStatus, vararg objects: Any?) {
        this.videoInfo = videoInfo
        super.setUp(url, screen, *objects)
    }

    open fun setUp(dataSourceObjects: Array<Any?>, defaultUrlMapIndex: Int, screen: Int, videoInfo: VideoStatus, vararg objects: Any?) {
        this.videoInfo = videoInfo
        super.setUp(dataSourceObjects, defaultUrlMapIndex, screen, *objects)
    }

    override fun setProgressAndText(progress: Int, position: Long, duration: Long) {
        super.setProgressAndText(progress, position, duration)
        if (showVideoTime) {
            mDurationTextView.text = JZUtils.stringForTime(duration - position)
        }
    }

    override fun setAllControlsVisiblity(topCon: Int, bottomCon: Int, startBtn: Int, loadingPro: Int, thumbImg: Int, bottomPro: Int, retryLayout: Int) {
        setAllControlsVisibilityCustom(topCon, bottomCon, startBtn, loadingPro, thumbImg, bottomPro, retryLayout)
    }

    /** The players' hook for every visibility change; returns true when it has set them. */
    open fun setAllControlsVisibilityCustom(topCon: Int, bottomCon: Int, startBtn: Int, loadingPro: Int, thumbImg: Int, bottomPro: Int, retryLayout: Int): Boolean {
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, thumbImg,
            if (bottomProgressHidden) View.GONE else bottomPro, retryLayout)
        llLoading.visibility = loadingPro
        return true
    }

    override fun onAutoCompletion() {
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            onFullscreenCompletion()
        }
        super.onAutoCompletion()
    }

    /** Called when a video ends in full screen, before the library leaves full screen. */
    open fun onFullscreenCompletion() {
        stopLoadingListener()
    }

    open fun attachedActivityOnResume() {
        if (currentState == CURRENT_STATE_PAUSE) {
            JZMediaManager.start()
            onStatePlaying()
        }
    }

    open fun attachedActivityOnPause() {
        stopLoadingListener()
        if (isPlaying) {
            JZMediaManager.pause()
            onStatePause()
        }
    }

    /** What the full screen player needs of this one (and back): handed to prepareSetUpForFullScreen and backToNormal. */
    open fun getNecessaryArgs(isFullscreen: Boolean): Array<Any?>? = null

    open fun prepareSetUpForFullScreen(necessaryArgs: Array<Any?>?) {}

    open fun backToNormal(necessaryArgs: Array<Any?>?) {}

    /** A subtitle line of the playing video (the modified player's subtitle hook); subclasses show it. */
    open fun onReceiveSubtitle(text: CharSequence) {}

    override fun startWindowFullscreen() {
        val args = getNecessaryArgs(true)
        super.startWindowFullscreen()
        (JZVideoPlayerManager.getSecondFloor() as? BaseVideoPlayer)?.let {
            it.videoInfo = videoInfo
            it.prepareSetUpForFullScreen(args)
        }
    }

    override fun playOnThisJzvd() {
        val args = (JZVideoPlayerManager.getSecondFloor() as? BaseVideoPlayer)?.getNecessaryArgs(false)
        super.playOnThisJzvd()
        backToNormal(args)
    }

    fun setVideoImageDisplayTypeWithCheck(type: Int) {
        // Skips the global setter when the type is already current.
        if (type != JZVideoPlayer.VIDEO_IMAGE_DISPLAY_TYPE) {
            JZVideoPlayer.setVideoImageDisplayType(type)
        }
    }

    override fun startVideo() {
        // A failing pre-start hook is only printed, so playback still starts.
        try {
            HHZPlayerAPI.getPlayerConfig().startVideoListener.invoke()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.startVideo()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    companion object {
        private val mediaInterfaces = HashMap<String, JZMediaInterface>()

        /** Registers a media backend under a type name for useMediaInterface. */
        @JvmStatic
        fun addMediaInterface(type: String, mediaInterface: JZMediaInterface) {
            mediaInterfaces[type] = mediaInterface
        }

        /** Plays through the backend registered under type; an unknown type gets the system MediaPlayer (false). */
        @JvmStatic
        fun useMediaInterface(type: String): Boolean {
            JZVideoPlayer.setMediaInterface(mediaInterfaces[type] ?: JZMediaSystem())
            return mediaInterfaces.containsKey(type)
        }
    }
}
