/*
 * A course video player built on BaseVideoPlayer and the JZ player classes. It swaps the bottom
 * controls between a normal and a full-screen layout, shows trial-viewing and purchase prompts,
 * and reveals a share button once playback passes halfway. initVideoPlayer resets the view, wraps
 * the CourseVideoInfo in a map under "URL_KEY_DEFAULT" for setUp, and starts playback only if
 * PlayStateListener.isPlayAllowed agrees. When playback moves between the normal and full-screen
 * players, getNecessaryArgs packs listeners, info and the buy-guide flag into an array that
 * prepareSetUpForFullScreen and backToNormal read by index, so all three must agree on slot order.
 * Companion state (played-once flag, last click time, audio focus listener) is shared by every
 * instance.
 */
package com.lorroro.m.ui.trade.mall.course

import cn.jzvd.JZMediaManager
import cn.jzvd.JZUtils
import cn.jzvd.JZVideoPlayerManager
import android.content.Context
import android.media.AudioManager
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import cn.jzvd.JZVideoPlayer
import cn.jzvd.f

import com.alvolia.commonui.widget.ShareView
import com.lorroro.analysis.gio.GioApi
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.m.R
import com.lorroro.m.ui.account.UserCacheManager
import com.lorroro.m.widget.BaseVideoPlayer
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

import java.util.LinkedHashMap

class CoursePlayer : BaseVideoPlayer {

    /**
     * Inflates the chosen bottom layout and rebinds fullscreenButton, progressBar, both time
     * labels and secondPlayView to the new views. Any reference taken before a call points at
     * views that have since been removed.
     */
    private fun setupBottomLayout(isFullScreen: Boolean) {
        findViewById<FrameLayout>(R.id.flHead).apply {
            visibility = if (isFullScreen) View.VISIBLE else View.GONE
        }

        // inflate with attachToRoot true appends, so without clearing first, repeated calls would
        // stack layouts.
        bottomContainer.removeAllViews()
        var resId = R.layout.view_course_video_bottom_normal
        if (isFullScreen) {
            resId = R.layout.view_course_video_bottom_full_screen
        }
        LayoutInflater.from(context).inflate(resId, bottomContainer, true)

        fullscreenButton = bottomContainer.findViewById<View>(R.id.fullscreen) as ImageView
        progressBar = bottomContainer.findViewById<View>(R.id.bottom_seek_progress) as SeekBar
        currentTimeTextView = bottomContainer.findViewById<View>(R.id.current) as TextView
        totalTimeTextView = bottomContainer.findViewById<View>(R.id.total) as TextView
        secondPlayView = bottomContainer.findViewById(R.id.ivSecondPlay)
        fullscreenButton.setOnClickListener(this)
        progressBar.setOnSeekBarChangeListener(this)
        fullscreenButton.visibility = View.VISIBLE
        mDurationTextView.visibility = View.GONE
        // The drawables are set again on each call because the SeekBar is a new view every time.
        progressBar.progressDrawable = ContextCompat.getDrawable(
                context, R.drawable.full_screen_video_bottom_seek_progress)
        progressBar.thumb = ContextCompat.getDrawable(context, R.drawable.icon_dot_white)

        // In full screen the back arrow reuses the full-screen button's click to leave, and
        // secondPlayView forwards to the start button; in normal mode init sets that listener
        // instead.
        if (isFullScreen) {
            findViewById<ImageView>(R.id.ivBack).setOnClickListener {
                fullscreenButton.performClick()
            }
            secondPlayView.setOnClickListener {
                startButton.performClick()
            }
        }

        findViewById<TextView>(R.id.tryStart).setOnClickListener {
            startButton.performClick()
        }
    }

    constructor(ctx: Context) : super(ctx)

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs)

    /**
     * Kept only so getNecessaryArgs can pass it on in slot 4.
     */
    private var buyCourseClickListener: OnClickListener? = null
    /**
     * Holds TYPE_DEFAULT or TYPE_NEW and picks the branch in showAnimation; the initial 1 equals
     * TYPE_NEW.
     */
    private var shareViewType = 1
    private var playStateListener: PlayStateListener? = null
    private var shareClickListener: OnClickListener? = null
    /**
     * Counts the ends of the share rotation so rotateShareView restarts it once.
     */
    private var replayCount: Int = 0
    /**
     * Set only by playFinish and cleared by startVideo and initVideoPlayer; while true,
     * changeState does nothing and the replay or trial-finished views are shown.
     */
    private var playFinished = false
    /**
     * Set when the guide countdown callback fires, and carried between players through slot 3 of
     * the args array.
     */
    private var hideBuyGuide = false
    /**
     * Set by showPay and consumed at most once by backToNormal, which then clicks tvBuyNow.
     */
    private var payPending = false

    public var courseVideoInfo: CourseVideoInfo? = null

    /**
     * One-shot guard for the halfway share reveal in onProgressChanged; initShare resets it.
     */
    private var shareAnimationShown = false

    /**
     * Lets the videoPlay analytics call run only on the first startVideo after initVideoPlayer
     * sets this back to true.
     */
    private var firstStart = true
    /**
     * 开始播放的时间戳
     */
    public var startTime = -1L

    /**
     * Its only assignment is in setupBottomLayout, which init runs before setting a listener on
     * it.
     */
    private lateinit var secondPlayView: View

    /**
     * The same instance is passed to setUp by both initVideoPlayer and attachedActivityOnResume.
     */
    private val dataSource = f().apply {
        c = true
        b = 1
    }

    /**
     * Saves the start control's visibility while the seek bar is dragged; onStopTrackingTouch
     * restores it.
     */
    private var startButtonVisibilityBackup = 0

    companion object {
        private var sPlayedOnce = false

        public fun setPlayedOnce(playedOnce: Boolean) {
            this.sPlayedOnce = playedOnce
        }

        public fun hasPlayedOnce(): Boolean {
            return sPlayedOnce
        }

        private var sLastClickTime: Long = 0
        private const val sClickIntervalMs: Int = 800

        /**
         * Returns true when this call comes within 800 ms of the previous one. The stamp updates
         * on every call, including rejected ones. Example: taps at 1000, 1500 and 2400 ms give
         * false, true (500 ≤ 800), then false (900 > 800). onClick drops a full-screen tap when
         * this returns true.
         */
        fun checkClickInterval(): Boolean {
            val currentTimeMillis = System.currentTimeMillis()
            val deltaT = currentTimeMillis - sLastClickTime
            sLastClickTime = currentTimeMillis
            return deltaT <= sClickIntervalMs
        }

        /**
         * Reacts only to transient focus loss; other focus changes are ignored. startVideo
         * registers it and onCompletion abandons it.
         */
        private var sAudioFocusListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
            when (focusChange) {
                android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    try {
                        val player = JZVideoPlayerManager.getCurrentJzvd()
                        // Acts only on the player from JZVideoPlayerManager.getCurrentJzvd() when its state is 3, by clicking
                        // its start button. The catch keeps a failing click from escaping the
                        // focus callback.
                        if (player != null && player.currentState == 3) {
                            player.startButton.performClick()
                        }
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    }
                }
            }
        }

        public fun getAudioFocusListener(): AudioManager.OnAudioFocusChangeListener {
            return sAudioFocusListener
        }

        public fun setAudioFocusListener(listener: AudioManager.OnAudioFocusChangeListener) {
            sAudioFocusListener = listener
        }

        /**
         * Values accepted by setShareViewType; startVideo also passes TYPE_DEFAULT to
         * setVideoImageDisplayTypeWithCheck.
         */
        const val TYPE_DEFAULT = 0

        const val TYPE_NEW = 1

    }

    /**
     * The listener goes on both share views because showAnimation may swap which one is visible.
     * It is also stored so it can cross to the other player via getNecessaryArgs.
     */
    fun setShareClickListener(clickListener: OnClickListener?) {
        shareClickListener = clickListener
        findViewById<ShareView>(R.id.ivShare).setOnClickListener(clickListener)
        findViewById<AppCompatImageView>(R.id.shareFriends).setOnClickListener(clickListener)
    }

    override fun init(context: Context) {
        super.init(context)

        setupBottomLayout(false)

        secondPlayView.setOnClickListener {
            startButton.performClick()
        }

        findViewById<TextView>(R.id.tvReplay).setOnClickListener {
            startButton.performClick()
        }
        // These are static flags on JZVideoPlayer, so setting them affects every player in the
        // process, not just this one.
        JZVideoPlayer.TOOL_BAR_EXIST = false
        JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED = true
    }

    /**
     * The default type animates the ShareView in place. Any other type hides it, shows
     * shareFriends and spins that view.
     */
    private fun showAnimation() {
        if (shareViewType == TYPE_DEFAULT) {
            findViewById<ShareView>(R.id.ivShare).startAnimator()
        } else {
            findViewById<ShareView>(R.id.ivShare).visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.shareFriends).visibility = View.VISIBLE
            rotateShareView(findViewById(R.id.shareFriends))
        }
    }

    /**
     * On trial courses tryStart stands in for the start button. Each call leaves at most one of
     * the two visible and startButton hidden on trials.
     */
    private fun setStartButtonVisibility(visibility: Int) {
        if (courseVideoInfo?.isTrial == true) {
            startButton.visibility = View.GONE
            findViewById<TextView>(R.id.tryStart).visibility = visibility
        } else {
            startButton.visibility = visibility
            findViewById<TextView>(R.id.tryStart).visibility = View.GONE
        }
    }

    @Override
    override fun getLayoutId(): Int {
        return R.layout.view_course_video
    }

    @Override
    override fun startVideo() {
        // Steps run in order: reset the display type, clear the finished flag, send analytics
        // once, stamp startTime if unset, notify when not on Wi-Fi, call super.startVideo, then
        // request transient audio focus. Being off Wi-Fi only notifies the listener and does not
        // stop playback.
        setVideoImageDisplayTypeWithCheck(TYPE_DEFAULT)

        playFinished = false
        updateTryViews()
        if (firstStart) {
            firstStart = false
            courseVideoInfo?.apply {
                ApiProxyFactory.getProxy(GioApi::class.java).videoPlay(UserCacheManager.Companion.getInstance().getUid(), courseId, sectionId, "course")
            }
        }

        if (startTime == -1L) {
            startTime = System.currentTimeMillis()
        }

        if (!JZUtils.isWifiConnected(context)) {
            playStateListener?.onNetworkUnavailable()
        }
        super.startVideo()

        (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).requestAudioFocus(sAudioFocusListener, android.media.AudioManager.STREAM_MUSIC, android.media.AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
    }

    @Override
    override fun updateStartImage() {
        super.updateStartImage()
        // State 3 hides the start control. Otherwise a finished trial keeps it hidden. Any other
        // case re-reads startButton.visibility and routes it through setStartButtonVisibility, so
        // on a trial the value moves to tryStart.
        when (currentState) {
            3 -> {
                setStartButtonVisibility(View.GONE)
            }
            else -> {
                if (playFinished && courseVideoInfo?.isTrial == true) {
                    setStartButtonVisibility(View.GONE)
                } else {
                    setStartButtonVisibility(startButton.visibility)
                }
            }
        }

        mDurationTextView.visibility = View.GONE
    }

    /**
     * Only records the request; the purchase click happens in the next backToNormal.
     */
    fun showPay(doPay: Boolean) {
        payPending = doPay
    }

    fun setShareViewType(type: Int) {
        shareViewType = type
    }

    /**
     * Empty body, so the base version does not run for this player; the same holds for the two
     * empty overrides below.
     */
    @Override
    override fun onFullscreenCompletion() {}

    @Override
    override fun cancelDismissControlViewTimer() {}

    @Override
    override fun backToNormal(necessaryArgs: Array<out Any?>?) {
        necessaryArgs?.apply {
            setShareClickListener(this[0] as? OnClickListener)
            playStateListener = this[2] as? PlayStateListener
            courseVideoInfo = this[1] as CourseVideoInfo?
            hideBuyGuide = this[3] as Boolean
            updateTryViews()
            loadThumbnail(courseVideoInfo?.coverUrl ?: "")
            // On a trial whose guide is still showing, the countdown is re-attached to this
            // player's tvBuyGuide, since getNecessaryArgs cleared its references.
            if (courseVideoInfo?.isTrial == true && !hideBuyGuide) {
                GuideCountDownTimer.getInstance().refreshBuyGuideTextView(findViewById<TextView>(R.id.tvBuyGuide)) {
                    hideBuyGuide = true
                }
            }
            if (playFinished) {
                findViewById<RelativeLayout>(R.id.llTry).visibility = View.GONE
            }
        }
        if (payPending) {
            payPending = false
            findViewById<TextView>(R.id.tvBuyNow).performClick()
        }
    }

    @Override
    override fun setAllControlsVisibilityCustom(topCon: Int, bottomCon: Int, startBtn: Int, loadingPro: Int, thumbImg: Int, bottomPro: Int, retryLayout: Int): Boolean {
        var subTopContrain = topCon
        var subBottomContain = bottomCon

        // 强制更新状态
        secondPlayView.isSelected = currentState == 3 || isPlaying

        bottomProgressBar.visibility = View.GONE

        bottomContainer.visibility = when {
            currentState == 6 || playFinished -> View.INVISIBLE
            !isLandscape() -> View.VISIBLE
            else -> subBottomContain
        }

        if (isLandscape()) {
            findViewById<FrameLayout>(R.id.flHead).visibility = subTopContrain
        } else {
            findViewById<FrameLayout>(R.id.flHead).visibility = View.GONE
        }

        setStartButtonVisibility(if (secondPlayView.isSelected) View.GONE else View.VISIBLE)

        mDurationTextView.visibility = View.GONE
        llLoading.visibility = loadingPro
        thumbImageView.visibility = thumbImg
        mRetryLayout.visibility = View.GONE

        // A finished trial swaps the try bar for llTryFinish and hides the start control. A
        // finished full course instead shows the thumbnail and start control for replay. Both
        // branches override the values set earlier in this method.
        if (courseVideoInfo?.isTrial == true && playFinished) {
            findViewById<FrameLayout>(R.id.llTryFinish).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.llTry).visibility = View.GONE
            setStartButtonVisibility(View.GONE)
        } else {
            findViewById<FrameLayout>(R.id.llTryFinish).visibility = View.GONE
            if (playFinished) {
                thumbImageView.visibility = View.VISIBLE
                setStartButtonVisibility(View.VISIBLE)
            }
        }

        return true
    }

    /**
     * Plays the rotation twice. The first end sees replayCount 0 and restarts it, raising the
     * count to 1; the second end sees 1, so it does not restart.
     */
    private fun rotateShareView(v: View) {
        replayCount = 0
        val rotate = AnimationUtils.loadAnimation(v.context, R.anim.animation_rotate_new)
        v.startAnimation(rotate)
        rotate.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                if (replayCount == 0) {
                    v.startAnimation(rotate)
                }
                replayCount++
            }
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    @Override
    override fun startDismissControlViewTimer() {}

    /**
     * Reads the same slots as backToNormal plus slot 4, the buy listener, for both buy buttons.
     * setupBottomLayout(true) runs before anything touches the new controls. Setting currentScreen
     * to 2 makes isLandscape true.
     */
    override fun prepareSetUpForFullScreen(necessaryArgs: Array<out Any?>?) {
        necessaryArgs?.let {
            // 重置一下分享动画状态
            initShare()

            setShareClickListener(it[0] as? OnClickListener)
            findViewById<TextView>(R.id.tvBuy).setOnClickListener(it[4] as? OnClickListener)
            findViewById<TextView>(R.id.tvBuyNow).setOnClickListener(it[4] as? OnClickListener)
            playStateListener = it[2] as? PlayStateListener
            setupBottomLayout(true)
            courseVideoInfo = it[1] as CourseVideoInfo?
            hideBuyGuide = it[3] as Boolean
            updateTryViews()
            loadThumbnail(courseVideoInfo?.coverUrl ?: "")
            flReplay.visibility = View.GONE
            mDurationTextView.visibility = View.GONE
            currentScreen = 2
        }
    }

    /**
     * Loads only when thumbImageView is an HhzImageView; callers pass an empty string when no
     * cover URL exists.
     */
    private fun loadThumbnail(url: String) {
        (thumbImageView as? HhzImageView)?.apply {
            setHhzImageScaleType(8)
            BaseHhzImageLoader.loadImage(this, url)
        }
    }

    /**
     * Trial courses show the try bar, and show the buy guide unless hideBuyGuide is set; other
     * courses hide the bar.
     */
    private fun updateTryViews() {
        if (courseVideoInfo?.isTrial == true) {
            findViewById<RelativeLayout>(R.id.llTry).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvBuyGuide).visibility =
                    if (hideBuyGuide) View.GONE else View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.llTry).visibility = View.GONE
        }
    }

    @Override
    override fun setProgressAndText(progress: Int, position: Long, duration: Long) {
        if (progress != 0) {
            progressBar.progress = progress
            currentTimeTextView.text = JZUtils.stringForTime(position)
        }
        totalTimeTextView.text = JZUtils.stringForTime(duration)
    }

    @Override
    override fun getNecessaryArgs(isFullScreen: Boolean): Array<out Any?>? {
        if (courseVideoInfo?.isTrial == true && !hideBuyGuide) {
            GuideCountDownTimer.clearReferences()
        }
        return arrayOf(shareClickListener, courseVideoInfo, playStateListener, hideBuyGuide, buyCourseClickListener)
    }

    @Override
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.start -> playStateListener?.onStartClicked()
            R.id.fullscreen -> {
                if (!checkClickInterval()) {
                    if (currentState == 6 || currentScreen == 2) {
                        JZMediaManager.seekTo(currentPositionWhenPlaying)
                    }
                } else {
                    return
                }
            }
        }

        super.onClick(v)
    }

    /**
     * Returns false when no listener is set, which blocks every automatic start.
     */
    private fun checkPlayAllowed(): Boolean {
        return playStateListener?.isPlayAllowed(courseVideoInfo?.isTrial == true) ?: false
    }

    @Override
    override fun attachedActivityOnResume() {
        // Runs only when not playing and allowed. It rebuilds the source map, passes currentScreen
        // to setUp, starts playback and hides the start control.
        if (!isPlaying && checkPlayAllowed()) {
            val urlMap = LinkedHashMap<String, Any?>()
            urlMap["URL_KEY_DEFAULT"] = courseVideoInfo
            setUp(arrayOf<Any?>(urlMap), 0, currentScreen, dataSource, "")
            startVideo()
            startLoadingListener()

            setStartButtonVisibility(View.GONE)
        }
    }

    @Override
    override fun attachedActivityOnPause() {
        stopLoadingListener()
        if (isPlaying) {
            JZMediaManager.pause()
            onStatePause()
        }
    }

    /**
     * Resets progress, flags, share views and trial price, and installs the listeners before
     * setUp, so any callback from setUp or startVideo sees the new course. isList makes the bottom
     * bar INVISIBLE. Playback starts only if checkPlayAllowed passes.
     */
    public fun initVideoPlayer(courseVideoInfo: CourseVideoInfo, playStateListener: PlayStateListener, buyCourseClickListener: OnClickListener, defaultStartButtonVisibility: Int = 0, isList: Boolean) {
        JZMediaManager.seekTo(0L)
        setProgressAndText(0, 0, 0)
        progressBar.progress = 0
        currentTimeTextView.text = JZUtils.stringForTime(0L)
        playFinished = false
        hideBuyGuide = false
        this.courseVideoInfo = courseVideoInfo
        firstStart = true
        loadThumbnail(courseVideoInfo.coverUrl)
        initShare()
        updateTryPriceText()
        findViewById<RelativeLayout>(R.id.llTry).visibility = View.GONE
        flReplay.visibility = View.GONE

        this.playStateListener = playStateListener
        this.buyCourseClickListener = buyCourseClickListener
        findViewById<TextView>(R.id.tvBuy).setOnClickListener(buyCourseClickListener)
        findViewById<TextView>(R.id.tvBuyNow).setOnClickListener(buyCourseClickListener)

        val urlMap = LinkedHashMap<String, Any?>()
        urlMap["URL_KEY_DEFAULT"] = courseVideoInfo
        setUp(arrayOf<Any?>(urlMap), 0, defaultStartButtonVisibility, dataSource, "")

        if (isList) {
            bottomContainer?.visibility = View.INVISIBLE
        }

        if (checkPlayAllowed()) {
            startVideo()
        }
    }

    /**
     * The highlight starts at index 7, just after the seven-character lead-in, and spans
     * priceText. Example: price 99 gives "¥99", spans 7..10. A null price gives "¥", spans 7..8.
     */
    private fun updateTryPriceText() {
        val priceText = "¥${courseVideoInfo?.price ?: ""}"
        findViewById<TextView>(R.id.tvTryPrice).text = SpannableStringBuilder().apply {
            val sellText = "试看结束，仅需${priceText}即可观看全部内容"
            append(sellText)
            setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.main_blue_color)),
                    7, 7 + priceText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(RelativeSizeSpan(1.3333334f), 7, 7 + priceText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    public fun changeState(changeToPlay: Boolean) {
        if (playFinished) {
            return
        }
        // && binds tighter than ||, so playback starts only when allowed, requested, not playing
        // and not in state 6, while a pause request needs only isPlaying. Both act through a
        // start-button click.
        if (checkPlayAllowed() && changeToPlay && (!isPlaying && currentState != 6)
                || (!changeToPlay && isPlaying)) {
            startButton.performClick()
        }
        // Mirrors the change onto the player from JZVideoPlayerManager.getCurrentJzvd() when it is a different CoursePlayer. On
        // that player the call finds itself, so the recursion stops after one step.
        if (JZVideoPlayerManager.getCurrentJzvd() != null && JZVideoPlayerManager.getCurrentJzvd() != this) {
            (JZVideoPlayerManager.getCurrentJzvd() as? CoursePlayer)?.changeState(changeToPlay)
        }
    }

    /**
     * Restores the ShareView, hides shareFriends and re-arms the halfway reveal.
     */
    private fun initShare() {
        findViewById<ShareView>(R.id.ivShare).revert()
        findViewById<ShareView>(R.id.ivShare).visibility = View.VISIBLE
        findViewById<AppCompatImageView>(R.id.shareFriends).visibility = View.GONE
        shareAnimationShown = false
    }

    /**
     * Progress runs from 0 to 10000. Example: a dragged progress of 2500 on a 120000 ms video
     * shows 30000 ms. The share reveal fires once at 5000 or above, whether the change came from
     * playback or from a drag.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        super.onProgressChanged(seekBar, progress, fromUser)
        if (fromUser) {
            //设置这个progres对应的时间，给textview
            val duration = duration
            val currentPosition = duration * progress / 10000
            mDurationTextView.text = JZUtils.stringForTime(currentPosition)
        }
        if (progress / 10000f >= 0.5f && shareAnimationShown.not()) {
            shareAnimationShown = true
            showAnimation()
        }
    }

    /**
     * Backs up the visibility of whichever control currently stands for start (tryStart on
     * trials), then hides it during the drag.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {
        super.onStartTrackingTouch(seekBar)
        mDurationTextView.visibility = View.VISIBLE
        startButtonVisibilityBackup = getStartButtonVisibility()
        setStartButtonVisibility(View.GONE)
    }

    private fun getStartButtonVisibility(): Int = if (courseVideoInfo?.isTrial == true) {
        findViewById<TextView>(R.id.tryStart).visibility
    } else {
        startButton.visibility
    }

    /**
     * Super is not called. Parent touch interception is re-enabled up the whole view chain, and
     * seeking happens only in states 3 or 5. Example: progress 5000 of a 120000 ms video seeks to
     * 60000 ms.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        mDurationTextView.visibility = View.GONE
        setStartButtonVisibility(startButtonVisibilityBackup)
        onEvent(5)
        startProgressTimer()
        var vpdown = parent
        while (vpdown != null) {
            vpdown.requestDisallowInterceptTouchEvent(false)
            vpdown = vpdown.parent
        }
        if (currentState == 3 || currentState == 5) {
            val time = seekBar.progress * duration / 10000
            JZMediaManager.seekTo(time)
            startDismissControlViewTimer()
        }
    }

    /**
     * isPlayAllowed receives the trial flag; onPlayCompleted receives isLandscape;
     * onNetworkUnavailable comes from startVideo when off Wi-Fi; onStartClicked comes from
     * onClick.
     */
    open interface PlayStateListener {
        fun isPlayAllowed(isTry: Boolean): Boolean

        fun onPlayCompleted(isFullScreen: Boolean)

        fun onNetworkUnavailable()

        fun onStartClicked()
    }

    override fun onStatePlaying() {
        super.onStatePlaying()
        // The guide countdown is re-attached each time playback begins on a trial whose guide has
        // not been hidden.
        if (courseVideoInfo?.isTrial == true && !hideBuyGuide) {
            GuideCountDownTimer.getInstance().refreshBuyGuideTextView(findViewById<TextView>(R.id.tvBuyGuide)) {
                hideBuyGuide = true
            }
        }
        if (isLandscape()) {
            changeUiToPlayingShow()
        }
        // A static flag on JZVideoPlayer, shared by every player.
        JZVideoPlayer.SAVE_PROGRESS = true
    }

    /**
     * Releases the GuideCountDownTimer, which refreshBuyGuideTextView and getNecessaryArgs reach
     * through static methods.
     */
    fun destroy() {
        GuideCountDownTimer.release()
    }

    override fun onCompletion() {
        super.onCompletion()
        // Abandons the listener that startVideo registered.
        mAudioManager.abandonAudioFocus(sAudioFocusListener)
    }

    override fun onAutoCompletion() {
        // The state is set to 6 before the listener runs, so it observes the completed state;
        // super runs last.
        currentState = 6
        playStateListener?.onPlayCompleted(isLandscape())
        super.onAutoCompletion()
    }

    /**
     * Screen 2 is the value prepareSetUpForFullScreen sets.
     */
    public fun isLandscape() = currentScreen == 2

    public fun playFinish() {
        // After marking the course finished, the full-screen button of the current player is
        // clicked, but only when that player is a CoursePlayer in landscape.
        playFinished = true
        val currentPlayer = JZVideoPlayerManager.getCurrentJzvd()
        if (currentPlayer is CoursePlayer && currentPlayer.isLandscape()) {
            (JZVideoPlayerManager.getCurrentJzvd() as? CoursePlayer)?.fullscreenButton?.performClick()
        }
    }

}
