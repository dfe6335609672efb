/*
 * Wraps a JZ-based video player for course videos, adding a share button that animates halfway
 * through playback, a try-and-buy layout for trial videos, and audio-focus handling. Callers set
 * the player up with initVideoPlayer; startVideo and the playback callbacks then drive the
 * visibility of the try, buy and start controls through setStartButtonVisibility, updateTryLayout
 * and setAllControlsVisibilityCustom. On switching to or from full screen, getNecessaryArgs packs
 * the listeners, video info and guide countdown flag into an array. prepareSetUpForFullScreen and
 * backToNormal read that array back by index, so the three must agree on its order. A
 * PlayStateListener supplied by the caller decides auto-play and is told about start clicks,
 * completion and non-Wi-Fi starts.
 */
package com.lorroro.m.ui.trade.course

import cn.jzvd.JZMediaManager
import cn.jzvd.JZUtils
import cn.jzvd.JZVideoPlayerManager
import android.content.Context
import android.media.AudioManager
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewParent
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import cn.jzvd.BaseVideoPlayer
import cn.jzvd.JZVideoPlayer
import cn.jzvd.VideoStatus

import com.alvolia.commonui.widget.ShareView
import com.lorroro.account.api.currentUserUid
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.m.R
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.lorroro.video.entity.CourseVideoInfo

import java.util.LinkedHashMap

class CoursePlayer : BaseVideoPlayer {

    companion object {
        const val TYPE_DEFAULT = 0
        const val TYPE_NEW = 1

        private var sSuppressAutoPlay = false
        var isSuppressAutoPlay: Boolean
            get() {
                return sSuppressAutoPlay
            }
            set(value) {
                sSuppressAutoPlay = value
            }

        private var sLastClickTime = 0L
        private val CLICK_INTERVAL = 800
        /**
         * Debounces the full-screen button across all instances. The last-click time is updated on
         * every call, even a rejected one, so steady fast tapping keeps being rejected. For
         * example, taps at 1000, 1500 and 2200 ms give false (unless a tap came within 800 ms
         * before), then true (500 ≤ 800), then true (700 ≤ 800). The very first call compares
         * against 0, so it returns false.
         */
        fun isClickTooFast(): Boolean {
            val currentTime = System.currentTimeMillis()
            val isClicked = currentTime - sLastClickTime <= CLICK_INTERVAL
            sLastClickTime = currentTime
            return isClicked
        }

        // 短暂失去音频焦点时暂停正在播放的视频
        private var sAudioFocusListener: AudioManager.OnAudioFocusChangeListener = AudioManager.OnAudioFocusChangeListener {
            when (it) {
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> try {
                    val currentPlayer: JZVideoPlayer? = JZVideoPlayerManager.getCurrentJzvd()
                    currentPlayer?.let {
                        val state: Int = it.currentState
                        if (state == JZVideoPlayer.CURRENT_STATE_PLAYING) {
                            it.startButton.performClick()
                        }
                    }
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }

        }
        var audioFocusListener: AudioManager.OnAudioFocusChangeListener
            get() {
                return sAudioFocusListener
            }
            set(value) {
                sAudioFocusListener = value
            }

    }

    /**
     * Read by nearly every method to pick between the trial and normal layouts; a null value is
     * treated as not a trial.
     */
    var courseVideoInfo: CourseVideoInfo? = null
    private var shareClickListener: View.OnClickListener? = null

    fun setShareClickListener(listener: View.OnClickListener?) {
        shareClickListener = listener
        ivShare.setOnClickListener(listener)
        shareFriends.setOnClickListener(listener)
    }

    fun setShareViewType(type: Int) {
        this.shareViewType = type
    }

    private var buyClickListener: View.OnClickListener? = null
    /**
     * Starts at 1, which is not TYPE_DEFAULT, so showAnimation takes the rotate path unless
     * setShareViewType(0) is called.
     */
    private var shareViewType = 1
    lateinit var llTryFinish: FrameLayout
    lateinit var tvReplay: TextView
    /**
     * Stays at -1 until startVideo records the first start; nothing shown resets it.
     */
    var startTime: Long = -1
    /**
     * Set to true by initVideoPlayer and cleared by startVideo, so the play event is logged once
     * per video set-up rather than once per start.
     */
    private var pendingAnalytics: Boolean = true
    /**
     * Holds the start control's visibility while the seek bar is dragged, so onStopTrackingTouch
     * can restore it.
     */
    private var savedStartButtonVisibility: Int = 0
    // 分享按钮旋转动画已结束的次数
    private var rotateCount: Int = 0
    private lateinit var ivSecondPlay: View
    lateinit var ivShare: ShareView
    lateinit var shareFriends: AppCompatImageView
    lateinit var tvBuyGuide: TextView
    lateinit var llTry: RelativeLayout
    lateinit var tvBuyNow: TextView
    lateinit var tvBuy: TextView
    lateinit var flHead: FrameLayout
    lateinit var tvTryPrice: TextView
    lateinit var ivBack: ImageView
    lateinit var tryStart: TextView

    /**
     * The prefix has 7 characters, so for price "99" the text in the middle is the currency sign
     * plus "99", and both spans cover indices 7 to 10. That range colours and enlarges only the
     * price. A null price leaves just the sign, and the spans then cover 7 to 8.
     */
    private fun updateTryPrice() {
        val price = courseVideoInfo?.price ?: ""
        val symbol_price = "\u00A5" + price
        val fullPrice = "试看结束，仅需" + symbol_price + "即可观看全部内容"
        val ssb = SpannableStringBuilder()
        ssb.append(fullPrice)
        ssb.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.main_blue_color)),
                "试看结束，仅需".length,
                "试看结束，仅需".length + symbol_price.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(
                RelativeSizeSpan(1.3333334f),  // 调整字体大小
                "试看结束，仅需".length,
                "试看结束，仅需".length + symbol_price.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvTryPrice.text = ssb
    }

    /**
     * && binds tighter than ||, so the start button is clicked either when resuming a stopped
     * video that may auto-play and whose state is not 6, or when pausing a playing one. A finished
     * video is left alone in both cases.
     */
    fun changeState(isResume: Boolean) {

        if (playFinished) {
            return
        }

        if (canAutoPlay() && isResume && !isPlaying && currentState != 6 || //1. 需要开始播放 2. 当前的状态不在播放中 3. 当前的状态不在播放完成
                !isResume && isPlaying// 需要停止播放视频
        ) {
            startButton.performClick()
        }
        // The call reaches at most one other player. On that player JZVideoPlayerManager.getCurrentJzvd() equals itself, so it
        // does not call further.
        if (JZVideoPlayerManager.getCurrentJzvd() != null && JZVideoPlayerManager.getCurrentJzvd() != this) {
            (JZVideoPlayerManager.getCurrentJzvd() as? CoursePlayer)?.changeState(isResume)// 同步当前另一个播放器的状态
        }
    }

    fun destroy() {
        GuideCountDownTimer.destroy()
    }

    /**
     * Both constructors build the same VideoStatus, and it is passed to every setUp call.
     */
    constructor(context: Context) : super(context) {
        val config = VideoStatus().apply {
            c = true
            enabledSound = 1
        }
        playerConfig = config
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val config = VideoStatus().apply {
            c = true
            enabledSound = 1
        }
        playerConfig = config
    }

    override fun getLayoutId(): Int {
        return R.layout.view_course_video
    }

    private val playerConfig: VideoStatus
    private var guideCountdownDone = false

    /**
     * inflateBottomContainer must run before the ivSecondPlay listener is set, because it is what
     * assigns that lateinit view. The two JZVideoPlayer flags are static and so apply to every
     * player in the process.
     */
    override fun init(context: Context) {
        super.init(context)
        tvReplay = findViewById<TextView>(R.id.tvReplay)
        ivShare = findViewById<ShareView>(R.id.ivShare)
        shareFriends = findViewById<AppCompatImageView>(R.id.shareFriends)
        tvBuyGuide = findViewById<TextView>(R.id.tvBuyGuide)
        llTry = findViewById<RelativeLayout>(R.id.llTry)
        tvBuyNow = findViewById<TextView>(R.id.tvBuyNow)
        tvBuy = findViewById<TextView>(R.id.tvBuy)
        flHead = findViewById<FrameLayout>(R.id.flHead)
        tvTryPrice = findViewById<TextView>(R.id.tvTryPrice)
        ivBack = findViewById<ImageView>(R.id.ivBack)
        tryStart = findViewById<TextView>(R.id.tryStart)
        llTryFinish = findViewById<FrameLayout>(R.id.llTryFinish)

        // 加载非全屏样式的底部控制栏
        inflateBottomContainer(false)
        ivSecondPlay.setOnClickListener {
            startButton.performClick()
        }
        tvReplay.setOnClickListener {
            startButton.performClick()
        }

        JZVideoPlayer.TOOL_BAR_EXIST = false
        JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED = true
    }


    /**
     * Ensures the halfway share animation runs at most once per initShare.
     */
    private var shareAnimationShown: Boolean = false
    /**
     * Consumed by backToNormal, which clicks the buy button once after leaving full screen.
     */
    private var payPending: Boolean = false

    fun showPay(needPay: Boolean) {
        payPending = needPay
    }

    private fun initShare() {
        ivShare.revert()
        ivShare.visibility = View.VISIBLE
        shareFriends.visibility = View.GONE
        shareAnimationShown = false
    }

    /**
     * Resets progress, the finished and countdown flags, the share button and the try layouts
     * before binding the new video. courseVideoInfo is assigned before updateTryPrice and
     * canAutoPlay because both read it. The video is handed to setUp as a one-entry map under
     * "URL_KEY_DEFAULT", and it starts at once only if the listener allows auto-play.
     */
    fun initVideoPlayer(
            courseVideoInfo: CourseVideoInfo,
            playStateListener: PlayStateListener,
            buyCourseClickListener: View.OnClickListener,
            screen: Int = 0,
            hiddenBottomProgress: Boolean) {
        JZMediaManager.seekTo(0)

        // With progress 0 setProgressAndText only rewrites the total time text, so the seek bar
        // and current time are reset here.
        setProgressAndText(0, 0, 0)
        progressBar.progress = 0
        currentTimeTextView.text = JZUtils.stringForTime(0L)
        playFinished = false
        guideCountdownDone = false

        this.courseVideoInfo = courseVideoInfo
        pendingAnalytics = true

        loadThumbImage(courseVideoInfo.coverUrl)

        initShare()
        updateTryPrice()
        llTry.visibility = View.GONE
        flReplay.visibility = View.GONE

        this.playStateListener = playStateListener
        buyClickListener = buyCourseClickListener
        tvBuy.setOnClickListener(buyCourseClickListener)
        tvBuyNow.setOnClickListener(buyCourseClickListener)

        val map = LinkedHashMap<String, CourseVideoInfo?>()
        map["URL_KEY_DEFAULT"] = courseVideoInfo
        setUp(arrayOf<Any?>(map), 0, screen, playerConfig, "")
        if (hiddenBottomProgress) {
            bottomContainer.visibility = View.INVISIBLE
        }
        if(canAutoPlay()){
            startVideo()
        }
    }

    /**
     * Returns false when no listener is set, so a player without a listener never auto-plays.
     */
    private fun canAutoPlay(): Boolean {
        return playStateListener?.shouldAutoPlay(courseVideoInfo?.isTry ?: false) ?:false
    }

    /**
     * Runs the animation exactly twice. After the first run ends, rotateCount is 0, so it
     * restarts. After the second run ends, the count is 1, so it stops. Resetting the count on
     * each call allows the two-run sequence to be repeated.
     */
    private fun startRotateAnimation(target: View) {
        rotateCount = 0
        val rotateLoading = AnimationUtils.loadAnimation(target.context, R.anim.animation_rotate_new)
        target.startAnimation(rotateLoading)
        rotateLoading.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                if (rotateCount == 0) {
                    target.startAnimation(rotateLoading)
                }
                rotateCount++
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * Replaces the bottom bar's children with the normal or full-screen layout, then rebinds the
     * base class's fullscreenButton, progressBar and time views to the new views. Without the
     * rebinding, progress updates would go to detached views. In full screen, the back icon clicks
     * the full-screen button to leave full screen.
     */
    private fun inflateBottomContainer(isFullScreen: Boolean) {
        flHead.visibility = if (isFullScreen) View.VISIBLE else View.GONE
        bottomContainer.removeAllViews()
        LayoutInflater.from(context).inflate(if (isFullScreen) R.layout.view_course_video_bottom_full_screen else R.layout.view_course_video_bottom_normal, bottomContainer, true)
        fullscreenButton = bottomContainer.findViewById<ImageView>(R.id.fullscreen) as ImageView
        progressBar = bottomContainer.findViewById<SeekBar>(R.id.bottom_seek_progress) as SeekBar
        currentTimeTextView = bottomContainer.findViewById<TextView>(R.id.current) as TextView
        totalTimeTextView = bottomContainer.findViewById<TextView>(R.id.total) as TextView
        ivSecondPlay = bottomContainer.findViewById<View>(R.id.ivSecondPlay)

        fullscreenButton.setOnClickListener(this)
        progressBar.setOnSeekBarChangeListener(this)
        fullscreenButton.visibility = View.VISIBLE
        mDurationTextView.visibility = View.GONE
        progressBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.full_screen_video_bottom_seek_progress)
        progressBar.thumb = ContextCompat.getDrawable(context, R.drawable.icon_dot_white)

        if (isFullScreen) {
            ivBack.setOnClickListener({
                fullscreenButton.performClick()
            })

            ivSecondPlay.setOnClickListener {
                startButton.performClick()
            }
        }
        tryStart.setOnClickListener {
            startButton.performClick()
        }
    }

    private fun loadThumbImage(coverUrl: String?) {
        val thumbView = thumbImageView
        // Only an HhzImageView gets a cover image; any other thumb view is left unchanged.
        if (thumbImageView is HhzImageView) {
            (thumbView as HhzImageView).setHhzImageScaleType(8)
            BaseHhzImageLoader.loadImage(thumbView, coverUrl)
        }
    }

    private var playFinished = false
    /**
     * The listener is told whether the player is in landscape before the base completion handling
     * runs.
     */
    override fun onAutoCompletion() {
        currentState = 6
        playStateListener?.onAutoCompleted(isLandscape())
        super.onAutoCompletion()
    }


    fun isLandscape(): Boolean {
        return currentScreen == SCREEN_WINDOW_FULLSCREEN
    }

    override fun onFullscreenCompletion() {

    }


    /**
     * Starts from whatever visibility the base class gave the start button. It then hides the
     * start control while playing, and after a finished trial video, where llTryFinish takes its
     * place.
     */
    override fun updateStartImage() {
        super.updateStartImage()
        var tryVisibility = startButton.visibility
        if (currentState == CURRENT_STATE_PLAYING) {
            tryVisibility = View.GONE
        } else if (playFinished) {
            if (courseVideoInfo?.isTry ?: false) {
                tryVisibility = View.GONE
            }
        }
        setStartButtonVisibility(tryVisibility)
        mDurationTextView.visibility = View.GONE
    }

    /**
     * ivSecondPlay's selected state mirrors playing and decides whether the start control shows.
     * The bottom bar is hidden once playback has ended or finished. In portrait it is always
     * visible; in landscape it follows bottomVisibility. A finished trial video swaps in
     * llTryFinish. A finished full video shows the thumb and start control again so it can be
     * replayed.
     */
    override fun setAllControlsVisibilityCustom(topVisibility: Int, bottomVisibility: Int, startViewVisibility: Int, loadingViewVisibility: Int, thumbViewVisibility: Int, coverViewVisibility: Int, progressBarVisibility: Int): Boolean {
        ivSecondPlay.isSelected = currentState == CURRENT_STATE_PLAYING || isPlaying
        bottomProgressBar.visibility = View.GONE
        val visibility = if (currentState == 6 || playFinished)
            View.INVISIBLE else if (isLandscape()) bottomVisibility else View.VISIBLE
        bottomContainer.visibility = visibility
        flHead.visibility = if (isLandscape()) topVisibility else View.GONE
        setStartButtonVisibility(if (ivSecondPlay.isSelected) View.GONE else View.VISIBLE)
        mDurationTextView.visibility = View.GONE
        llLoading.visibility = loadingViewVisibility
        thumbImageView.visibility = thumbViewVisibility
        mRetryLayout.visibility = View.GONE

        if (courseVideoInfo?.isTry ?: false && playFinished) {
            llTryFinish.visibility = View.VISIBLE
            llTry.visibility = View.GONE
            setStartButtonVisibility(View.GONE)
        } else {
            llTryFinish.visibility = View.GONE
            if (playFinished) {
                thumbImageView.visibility = View.VISIBLE
                setStartButtonVisibility(View.VISIBLE)
            }
        }

        return true
    }

    override fun setProgressAndText(progress: Int, currentTime: Long, totalTime: Long) {
        if (progress != 0) {
            progressBar.progress = progress
            currentTimeTextView.text = JZUtils.stringForTime(currentTime)
        }
        totalTimeTextView.text = JZUtils.stringForTime(totalTime)
    }

    private var playStateListener: PlayStateListener? = null

    /**
     * shouldAutoPlay is asked through canAutoPlay with the trial flag. onStartButtonClick fires
     * from onClick before the base handles the click. onAutoCompleted fires from onAutoCompletion.
     * onNoNetwork fires from startVideo whenever Wi-Fi is not connected.
     */
    interface PlayStateListener {
        fun onStartButtonClick()
        fun onAutoCompleted(isLandscape: Boolean)
        fun shouldAutoPlay(isTry: Boolean): Boolean
        fun onNoNetwork()
    }

    override fun attachedActivityOnResume() {
        // Rebuilds the same single-entry setUp as initVideoPlayer but keeps the current screen
        // mode, then starts playback and hides the start control.
        if (!isPlaying && canAutoPlay()) {
            val map = LinkedHashMap<String, CourseVideoInfo?>()
            map["URL_KEY_DEFAULT"] = courseVideoInfo
            setUp(arrayOf<Any?>(map), 0, currentScreen, playerConfig, "")

            startVideo()
            startLoadingListener()
            setStartButtonVisibility(View.GONE)
        }
    }

    override fun attachedActivityOnPause() {
        stopLoadingListener()
        if (isPlaying) {
            JZMediaManager.pause()
            onStatePause()
        }
    }

    override fun onCompletion() {
        super.onCompletion()
        mAudioManager.abandonAudioFocus(sAudioFocusListener)
    }

    /**
     * The array order is fixed: share listener, video info, state listener, countdown-done flag,
     * buy listener. prepareSetUpForFullScreen and backToNormal read these same indexes. For a
     * trial whose guide countdown has not finished, the countdown is cleaned up here.
     * onStatePlaying or backToNormal can start it again on the player that takes over.
     */
    override fun getNecessaryArgs(isFullscreen: Boolean): Array<Any?>? {
        if(courseVideoInfo?.isTry==true && !guideCountdownDone){
            GuideCountDownTimer.cleanup()
        }
        val args = arrayOf<Any?>(shareClickListener, courseVideoInfo, playStateListener, guideCountdownDone, buyClickListener)
        return args
    }


    /**
     * courseVideoInfo and guideCountdownDone must be restored before updateTryLayout and
     * loadThumbImage, because both read them.
     */
    override fun prepareSetUpForFullScreen(necessaryArgs: Array<Any?>?) {
        if (necessaryArgs == null) {
            return
        }
        initShare()
        setShareClickListener(necessaryArgs[0] as? View.OnClickListener)
        tvBuy.setOnClickListener(necessaryArgs[4] as? View.OnClickListener)
        tvBuyNow.setOnClickListener(necessaryArgs[4] as? View.OnClickListener)
        playStateListener = necessaryArgs[2] as? PlayStateListener
        inflateBottomContainer(true)
        courseVideoInfo = necessaryArgs[1] as CourseVideoInfo?

        guideCountdownDone = necessaryArgs[3] as Boolean
        updateTryLayout()

        loadThumbImage(courseVideoInfo?.coverUrl ?: "")
        flReplay.visibility = View.GONE
        mDurationTextView.visibility = View.GONE
        currentScreen = SCREEN_WINDOW_FULLSCREEN
    }

    /**
     * Restores the same fields as prepareSetUpForFullScreen and restarts an unfinished trial
     * countdown. A buy requested through showPay(true) is then performed once here, and the flag
     * is cleared so it does not repeat.
     */
    override fun backToNormal(necessaryArgs: Array<Any?>?) {
        necessaryArgs?.let {
            setShareClickListener(it[0] as? View.OnClickListener)
            playStateListener = it[2] as? PlayStateListener
            courseVideoInfo = it[1] as CourseVideoInfo?
            guideCountdownDone = it[3] as Boolean
            updateTryLayout()
            loadThumbImage(courseVideoInfo?.coverUrl ?: "")
            if (courseVideoInfo?.isTry ?: false && !guideCountdownDone) {
                GuideCountDownTimer.getInstance().startCountDown(tvBuyGuide) { onGuideCountdownFinished() }
            }
            if (playFinished) {
                llTry.visibility = View.GONE
            }
        }
        if (payPending) {
            payPending = false
            tvBuyNow.performClick()
        }
    }

    private fun onGuideCountdownFinished() {
        guideCountdownDone = true
    }

    private fun updateTryLayout() {
        if (courseVideoInfo?.isTry ?: false) {
            llTry.visibility = View.VISIBLE
            tvBuyGuide.visibility = if (guideCountdownDone) View.GONE else View.VISIBLE
        } else {
            llTry.visibility = View.GONE
        }
    }

    /**
     * Full-screen clicks within 800 ms of the previous one are dropped. Otherwise, when playback
     * has reached state 6 or the player is in full screen, the player seeks to the current
     * position before the base class handles the switch.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.fullscreen) {
            if (CoursePlayer.isClickTooFast()) {
                return
            }

            if (currentState == 6 || currentScreen == SCREEN_WINDOW_FULLSCREEN) {
                JZMediaManager.seekTo(currentPositionWhenPlaying)
            }
        } else if (v?.id == R.id.start) {
            playStateListener?.onStartButtonClick()
        }
        super.onClick(v)
    }

    override fun showWifiDialog() {
    }

    /**
     * Clears playFinished and refreshes the try layout before the base starts playback. Audio
     * focus is requested afterwards with the shared listener, so a transient loss can pause this
     * video.
     */
    override fun startVideo() {

        setVideoImageDisplayTypeWithCheck(0)

        playFinished = false
        updateTryLayout()
        // 统计
        if (pendingAnalytics) {
            pendingAnalytics = false
            courseVideoInfo?.let {
                ApiProxyFactory.getProxy(GioApi::class.java).logPlayVideo(currentUserUid(), it.parentId, it.objId, "course")
            }
        }
        // 记录首次开始播放的时间
        if (startTime == -1L) {
            startTime = System.currentTimeMillis()
        }
        if (!JZUtils.isWifiConnected(context)) {
            playStateListener?.onNoNetwork()
        }
        super.startVideo()
        val systemService = context.getSystemService(Context.AUDIO_SERVICE)
        (systemService as AudioManager).requestAudioFocus(sAudioFocusListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
    }

    /**
     * The seek bar runs from 0 to 10000. While dragging, the preview time is progress * duration /
     * 10000: with duration 60000, progress 2500 shows 15000. The share animation fires once
     * progress reaches 5000, the halfway point.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        super.onProgressChanged(seekBar, progress, fromUser)
        if (fromUser) {
            mDurationTextView.text = JZUtils.stringForTime(progress * duration / 10000)
        }

        if (!shareAnimationShown && progress / 10000f >= 0.5f) {
            shareAnimationShown = true
            showAnimation()
        }
    }

    /**
     * TYPE_DEFAULT animates the share view in place. Any other type swaps in the friends icon and
     * spins it twice.
     */
    private fun showAnimation() {
        if (shareViewType == TYPE_DEFAULT) {
            ivShare.startAnimator()
        } else {
            ivShare.visibility = View.GONE
            shareFriends.visibility = View.VISIBLE
            startRotateAnimation(shareFriends)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        super.onStartTrackingTouch(seekBar)
        mDurationTextView.visibility = View.VISIBLE
        savedStartButtonVisibility = getStartButtonVisibility()
        setStartButtonVisibility(View.GONE)
    }

    /**
     * Releases the touch interception taken by every ancestor. The video seeks only when it is
     * playing or paused; for example, progress 5000 with duration 80000 seeks to 40000. In other
     * states the drag changes only the bar.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        mDurationTextView.visibility = View.GONE
        setStartButtonVisibility(savedStartButtonVisibility)
        onEvent(5)
        startProgressTimer()

        var vpdown: ViewParent? = parent
        while (vpdown != null) {
            vpdown.requestDisallowInterceptTouchEvent(false)
            vpdown = vpdown.parent
        }
        if (currentState != CURRENT_STATE_PLAYING && currentState != CURRENT_STATE_PAUSE) return
        JZMediaManager.seekTo(seekBar.progress * duration / 10000)

        startDismissControlViewTimer()
    }

    /**
     * Trial videos use tryStart in place of startButton, so the visibility is read from whichever
     * control is active.
     */
    private fun getStartButtonVisibility(): Int {
        return if (courseVideoInfo?.isTry ?: false) tryStart.visibility else startButton.visibility
    }

    /**
     * Keeps at most one of the two start controls visible: the inactive one is always set to GONE.
     */
    private fun setStartButtonVisibility(visibility: Int) {
        if (courseVideoInfo?.isTry ?: false) {
            startButton.visibility = View.GONE
            tryStart.visibility = visibility
        } else {
            startButton.visibility = visibility
            tryStart.visibility = View.GONE
        }
    }


    /**
     * Starts the buy-guide countdown for a trial that has not finished it yet. Its callback sets
     * guideCountdownDone, so later plays skip it. SAVE_PROGRESS is static and affects every
     * player.
     */
    override fun onStatePlaying() {
        super.onStatePlaying()
        if (courseVideoInfo?.isTry ?: false && !guideCountdownDone) {
            GuideCountDownTimer.getInstance().startCountDown(tvBuyGuide) { onGuideCountdownEnd() }
        }
        if (isLandscape()) {
            changeUiToPlayingShow()
        }
        JZVideoPlayer.SAVE_PROGRESS = true
    }


    private fun onGuideCountdownEnd() {
        guideCountdownDone = true
    }

    /**
     * With empty bodies, start and cancel calls for the dismiss timer do nothing on this player,
     * including the one made in onStopTrackingTouch.
     */
    override fun startDismissControlViewTimer() {
    }

    override fun cancelDismissControlViewTimer() {
    }

    /**
     * Marks this player finished, then leaves full screen by clicking the full-screen button of
     * the current player if that player is in landscape.
     */
    fun playFinish() {
        playFinished = true
        val currentJzvd = JZVideoPlayerManager.getCurrentJzvd() as? CoursePlayer
        if (currentJzvd?.isLandscape() == true) {
            currentJzvd?.fullscreenButton?.performClick()
        }
    }

}
