/*
 * Extends the base video player to play one course video, with a trial mode that swaps the start
 * button for a trial button, shows a price prompt and a buy guide, and overlays a finished panel
 * once the trial ends. setupCoursePlayback prepares a video and its listeners. G() starts it,
 * reports the first play and requests audio focus, which o() abandons. The PlayStateListener
 * decides whether playback may start and hears about start, state and click events. a(Boolean)
 * packs the share listener, video info, state listener, guide flag and buy listener into a
 * five-slot array in that order, and a(Array) and b(Array) read the same slots to rebuild a
 * player; b also switches to the skinned layout and currentScreen 2. Views are looked up through
 * findCachedView, and the companion holds a click debounce and one audio focus listener shared by
 * every instance.
 */
package com.lorroro.m.ui.mall.course

import cn.jzvd.JZUtils
import cn.jzvd.JZVideoPlayerManager
import android.content.Context
import android.media.AudioManager
import android.text.SpannableStringBuilder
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

import cn.jzvd.JZVideoPlayer

import com.lorroro.m.R
import com.lorroro.m.analysis.AnalyticsService
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.app.JApplication
import com.lorroro.m.widget.BaseVideoPlayer
import com.lorroro.m.widget.ShareView
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.ImageLoader

class CoursePlayer : BaseVideoPlayer {

    companion object {
        /**
         * Shared by every CoursePlayer, so a click in one player counts against the interval in
         * all of them.
         */
        private var lastClickTime = 0L
        private val CLICK_INTERVAL_MS = 800

        // Pauses the current player when audio focus is lost transiently.
        private var audioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
            if (focusChange == -2) {
                // Clicks the start button of the manager's current player only when its
                // currentState is 3, going through the same click path as a user tap; an
                // IllegalStateException from the lookup or the click is printed and swallowed.
                try {
                    val player = JZVideoPlayerManager.getCurrentJzvd()
                    if (player != null && player.currentState == 3) {
                        player.startButton.performClick()
                    }
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }
        }

        // True when called again within CLICK_INTERVAL_MS of the previous call.
        fun isRapidClick(): Boolean {
            val currentTimeMillis = System.currentTimeMillis()
            val rapid = currentTimeMillis - lastClickTime <= CLICK_INTERVAL_MS
            // lastClickTime is updated on every call, rapid or not, so taps 500 ms apart keep
            // counting as rapid; e.g. calls at 1000 and 1500 give 500 <= 800, true. The first call
            // compares against 0 and is not rapid.
            lastClickTime = currentTimeMillis
            return rapid
        }
    }

    /**
     * Callbacks the host supplies through setupCoursePlayback or slot 2 of the state array;
     * without one, isPlayAllowed returns false and nothing starts.
     */
    interface PlayStateListener {
        fun onPlayStarted()

        fun onPlayStateChanged(isPlaying: Boolean)

        fun onStartClicked()

        /**
         * Its return value is used directly by isPlayAllowed as the permission to start; the
         * argument is the current video's trial flag.
         */
        fun shouldInterceptPlay(isPlayAllowed: Boolean): Boolean
    }

    /**
     * Set once progress reaches half, so the share hint fires once per video; resetShareView
     * clears it.
     */
    private var halfProgressReported = false
    private var shareClickListener: View.OnClickListener? = null
    private lateinit var ivSecondPlay: View
    /**
     * Cleared by the first G() and set again by setupCoursePlayback, so the play report is sent
     * once per set-up video.
     */
    private var firstStart = true
    /**
     * Set by handOverPlayback and cleared by G() and setupCoursePlayback. While true,
     * propagatePlayState does nothing and the layout shows the finished state.
     */
    private var tryFinished = false
    /**
     * Whether the buy guide has run; carried between players in slot 3 of the state array.
     */
    private var buyGuideShown = false
    var courseVideoInfo: CourseVideoInfo? = null
    private var buyCourseClickListener: View.OnClickListener? = null
    private var playStateListener: PlayStateListener? = null
    /**
     * Consumed by the next a(Array) call, which clicks the buy-now button once and clears it.
     */
    private var autoBuyPending = false
    /**
     * Start button visibility saved when a seek drag begins and restored when it ends.
     */
    private var startButtonVisibilityBeforeSeek = 0
    private var animationCount = 0
    /**
     * Created on first lookup; lookups that found nothing are stored as null and retried on the
     * next call.
     */
    private var findViewCache: HashMap<Int, View?>? = null
    /**
     * 0 selects the ShareView's own animation at half progress; any other value swaps in the
     * friends icon and rotates it.
     */
    private var shareViewType = 1
    /**
     * -1 until the first G() records the clock; nothing in this class resets it, so it keeps the
     * first start even across setupCoursePlayback.
     */
    var startTime = -1L
    /**
     * One config instance reused for every a(...) setup call in c() and setupCoursePlayback.
     */
    private val playerConfig = cn.jzvd.VideoStatus().apply {
        c = true
        enabledSound = 1
    }

    constructor(ctx: Context) : super(ctx)

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs)

    override fun getLayoutId(): Int {
        return R.layout.video_detail_player
    }

    /**
     * Reads whichever button setStartButtonVisibility drives for the current mode: tryStart for
     * trial videos, startButton otherwise.
     */
    private fun getStartButtonVisibility(): Int {
        return if (courseVideoInfo?.isTrial == true) {
            (findCachedView(R.id.tryStart) as TextView).visibility
        } else {
            startButton.visibility
        }
    }

    /**
     * Rebuilds the bottom bar from the skinned or plain layout and rebinds the progress, time and
     * fullscreen fields to the newly inflated children, since the old ones are removed. In the
     * skinned layout the back and second play buttons forward to fullscreen and start clicks;
     * tryStart forwards to start in both layouts.
     */
    private fun initView(hasSkin: Boolean) {
        (findCachedView(R.id.flHead) as FrameLayout).visibility = if (hasSkin) 0 else 8
        bottomContainer.removeAllViews()
        LayoutInflater.from(context).inflate(if (hasSkin) R.layout.game_player_skin else R.layout.game_player_no_skin, bottomContainer, true)
        fullscreenButton = bottomContainer.findViewById<ImageView>(R.id.fullscreen)
        progressBar = bottomContainer.findViewById<SeekBar>(R.id.progress)
        currentTimeTextView = bottomContainer.findViewById<TextView>(R.id.current)
        totalTimeTextView = bottomContainer.findViewById<TextView>(R.id.total)
        ivSecondPlay = bottomContainer.findViewById<View>(R.id.ivSecondPlay)
        fullscreenButton.setOnClickListener(this)
        progressBar.setOnSeekBarChangeListener(this)
        fullscreenButton.visibility = View.VISIBLE
        mDurationTextView.visibility = View.GONE
        progressBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.progressbar_record)
        progressBar.thumb = ContextCompat.getDrawable(context, R.drawable.video_thumb_rectangle)
        if (hasSkin) {
            (findCachedView(R.id.ivBack) as ImageView).setOnClickListener {
                fullscreenButton.performClick()
            }
            ivSecondPlay.setOnClickListener {
                startButton.performClick()
            }
        }

        (findCachedView(R.id.tryStart) as TextView).setOnClickListener {
            startButton.performClick()
        }
    }

    /**
     * Restores the ShareView, hides the friends icon and re-arms the half-progress share trigger.
     */
    private fun resetShareView() {
        (findCachedView(R.id.ivShare) as ShareView).reset()
        (findCachedView(R.id.ivShare) as ShareView).visibility = View.VISIBLE
        (findCachedView(R.id.shareFriends) as AppCompatImageView).visibility = View.GONE
        halfProgressReported = false
    }

    /**
     * Trial videos show the trial bar, with the buy guide text hidden once buyGuideShown is set;
     * other videos hide the whole bar.
     */
    private fun updateTryLayout() {
        if (courseVideoInfo?.isTrial == true) {
            (findCachedView(R.id.llTry) as RelativeLayout).visibility = View.VISIBLE
            (findCachedView(R.id.tvBuyGuide) as TextView).visibility = if (buyGuideShown) 8 else 0
        } else {
            (findCachedView(R.id.llTry) as RelativeLayout).visibility = View.GONE
        }
    }

    /**
     * A null courseVideoInfo is passed to the listener as non-trial.
     */
    private fun isPlayAllowed(): Boolean {
        val listener = playStateListener ?: return false
        return listener.shouldInterceptPlay(courseVideoInfo?.isTrial ?: false)
    }

    private fun updateShareViewState() {
        if (shareViewType == 0) {
            (findCachedView(R.id.ivShare) as ShareView).startAnimation()
        } else {
            (findCachedView(R.id.ivShare) as ShareView).visibility = View.GONE
            (findCachedView(R.id.shareFriends) as AppCompatImageView).visibility = View.VISIBLE
            startShareAnimation(findCachedView(R.id.shareFriends) as AppCompatImageView)
        }
    }

    /**
     * Exactly one of startButton and tryStart carries the visibility, chosen by the trial flag;
     * the other is forced GONE.
     */
    private fun setStartButtonVisibility(visibility: Int) {
        if (courseVideoInfo?.isTrial == true) {
            startButton.visibility = View.GONE
            (findCachedView(R.id.tryStart) as TextView).visibility = visibility
        } else {
            startButton.visibility = visibility
            (findCachedView(R.id.tryStart) as TextView).visibility = View.GONE
        }
    }

    /**
     * The spans start at 7, the length of the fixed text before the price, and cover the price
     * with its currency sign; e.g. price "99" gives "¥99", length 3, so characters 7 to 10 are
     * colored and enlarged. A null price leaves just the sign, spanning 7 to 8.
     */
    private fun updateTryPrice() {
        val price = "¥" + (courseVideoInfo?.price ?: "")
        val tvTryPrice = findCachedView(R.id.tvTryPrice) as TextView
        tvTryPrice.text = SpannableStringBuilder().apply {
            append("试看结束，仅需" + price + "即可观看全部内容")
            setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.price_highlight)), 7, price.length + 7, 33)
            setSpan(RelativeSizeSpan(1.3333334f), 7, price.length + 7, 33)
        }
    }

    /**
     * Clears the trial-finished state, refreshes the trial bar and, on the first start after
     * setup, reports the play with the current user's uid and the course and video ids when
     * courseVideoInfo is set.
     */
    override fun G() {
        setVideoImageDisplayTypeWithCheck(0)
        tryFinished = false
        updateTryLayout()
        if (firstStart) {
            firstStart = false
            val info = courseVideoInfo
            if (info != null) {
                ServiceLocator.create(AnalyticsService::class.java)
                    .reportPlay(JApplication.getInstance().currentUserCache.uid, info.courseId, info.videoId, "course")
            }
        }

        if (startTime == -1L) {
            startTime = System.currentTimeMillis()
        }

        // onPlayStarted fires only when Wi-Fi is not connected.
        if (!JZUtils.isWifiConnected(context)) {
            playStateListener?.onPlayStarted()
        }

        // Focus is requested after super.G() with the shared companion listener, the same instance
        // o() passes to abandonAudioFocus.
        super.G()
        (context.getSystemService("audio") as AudioManager).requestAudioFocus(audioFocusChangeListener, 3, 2)
    }

    /**
     * Acts only when m() is false and isPlayAllowed() holds: it sets up the video under the
     * "URL_KEY_DEFAULT" key with the current screen and shared config, starts it through G(), and
     * hides the start button.
     */
    override fun c() {
        if (!m() && isPlayAllowed()) {
            val urlMap = LinkedHashMap<String, Any?>()
            urlMap["URL_KEY_DEFAULT"] = courseVideoInfo
            a(arrayOf<Any>(urlMap), 0, currentScreen, playerConfig, "")
            G()
            c0()
            setStartButtonVisibility(8)
        }
    }

    /**
     * Keeps the start button's current visibility but forces GONE when currentState is 3, or when
     * a trial video has finished; the duration label stays hidden.
     */
    override fun e0() {
        super.e0()
        var visibility = startButton.visibility
        if (currentState != 3) {
            if (tryFinished && courseVideoInfo?.isTrial == true) {
                visibility = View.GONE
            }
        } else {
            visibility = View.GONE
        }
        setStartButtonVisibility(visibility)
        mDurationTextView.visibility = View.GONE
    }

    /**
     * Does nothing once the trial has finished. It clicks start when asked to play, playback is
     * allowed, m() is false and currentState is not 6, or when asked to stop and m() is true; &&
     * binds tighter than ||, so the allow check applies only to the play case.
     */
    fun propagatePlayState(playing: Boolean) {
        if (tryFinished) {
            return
        }

        if (isPlayAllowed() && playing && !m() && currentState != 6 || !playing && m()) {
            startButton.performClick()
        }
        // Forwards to the player from JZVideoPlayerManager.getCurrentJzvd() when it is another CoursePlayer; the recursion ends
        // once JZVideoPlayerManager.getCurrentJzvd() returns the instance it runs on.
        if (JZVideoPlayerManager.getCurrentJzvd() != null && JZVideoPlayerManager.getCurrentJzvd() != this) {
            (JZVideoPlayerManager.getCurrentJzvd() as? CoursePlayer)?.propagatePlayState(playing)
        }
    }

    fun cancelTryCountdown() {
        BuyGuideHelper.cancel()
    }

    fun setAutoBuyPending(pendingAutoBuy: Boolean) {
        autoBuyPending = pendingAutoBuy
    }

    /**
     * Reports whether currentScreen is 2; it does not look at currentState.
     */
    fun isPlayingState(): Boolean {
        return currentScreen == 2
    }

    fun handOverPlayback() {
        // Marks this player's trial finished, then clicks fullscreen on the player from JZVideoPlayerManager.getCurrentJzvd()
        // when its currentScreen is 2.
        tryFinished = true
        // The as? cast yields null when there is no current player or it is not a CoursePlayer,
        // and then nothing is clicked.
        if ((JZVideoPlayerManager.getCurrentJzvd() as? CoursePlayer)?.isPlayingState() == true) {
            (JZVideoPlayerManager.getCurrentJzvd() as? CoursePlayer)?.fullscreenButton?.performClick()
        }
    }

    /**
     * currentState is set to 6 before the listener is told, so the listener and super.n() both see
     * it; the listener receives whether currentScreen is 2.
     */
    override fun n() {
        currentState = 6
        playStateListener?.onPlayStateChanged(isPlayingState())
        super.n()
    }

    override fun o() {
        super.o()
        mAudioManager.abandonAudioFocus(audioFocusChangeListener)
    }

    /**
     * A fullscreen click within 800 ms of the previous one returns before super.onClick, so it is
     * dropped entirely. Otherwise, when currentState is 6 or currentScreen is 2, the media is
     * first sought to currentPositionWhenPlaying. A start click tells the listener before the base
     * class handles it.
     */
    override fun onClick(v: View?) {
        if (v != null && v.id == R.id.fullscreen) {
            if (isRapidClick()) {
                return
            }

            if (currentState == 6 || currentScreen == 2) {
                cn.jzvd.JZMediaManager.seekTo(currentPositionWhenPlaying)
            }
        } else if (v != null && v.id == R.id.start) {
            playStateListener?.onStartClicked()
        }

        super.onClick(v)
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        super.onProgressChanged(seekBar, progress, fromUser)
        if (fromUser) {
            // Progress runs from 0 to 10000, so the dragged time is progress * duration / 10000;
            // e.g. 2500 of a 120000 duration shows 30000.
            mDurationTextView.text = JZUtils.stringForTime(progress * duration / 10000)
        }

        // Show the share hint once playback passes half of the video.
        if (!halfProgressReported && progress.toFloat() / 10000 >= 0.5f) {
            // e.g. progress 5000 gives 0.5 and triggers; the flag keeps later updates from
            // replaying it.
            halfProgressReported = true
            updateShareViewState()
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        super.onStartTrackingTouch(seekBar)
        mDurationTextView.visibility = View.VISIBLE
        // Saved before the button is hidden for the drag, so onStopTrackingTouch can restore it.
        startButtonVisibilityBeforeSeek = getStartButtonVisibility()
        setStartButtonVisibility(8)
    }

    /**
     * Restores the start button, then releases the touch-intercept block on every ancestor up the
     * parent chain. The seek to progress * duration / 10000 happens only when currentState is 3 or
     * 5; otherwise the drag ends without moving playback.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        mDurationTextView.visibility = View.GONE
        setStartButtonVisibility(startButtonVisibilityBeforeSeek)
        a(5)
        F()

        var viewParent: ViewParent? = parent
        while (viewParent != null) {
            viewParent.requestDisallowInterceptTouchEvent(false)
            viewParent = viewParent.parent
        }

        if (currentState != 3 && currentState != 5) {
            return
        }
        cn.jzvd.JZMediaManager.seekTo(seekBar.progress * duration / 10000)
        b0()
    }

    fun setShareClickListener(listener: View.OnClickListener?) {
        // Kept so a(Boolean) can pass it on; the same listener serves both share views.
        shareClickListener = listener
        (findCachedView(R.id.ivShare) as ShareView).setOnClickListener(listener)
        (findCachedView(R.id.shareFriends) as AppCompatImageView).setOnClickListener(listener)
    }

    fun setShareViewType(type: Int) {
        shareViewType = type
    }

    /**
     * After the base handling, a trial whose buy guide has not yet run starts it in tvBuyGuide,
     * and the finish callback marks it shown. U() runs only when currentScreen is 2.
     */
    override fun w() {
        super.w()
        if (courseVideoInfo?.isTrial == true && !buyGuideShown) {
            BuyGuideHelper.getInstance().show(findCachedView(R.id.tvBuyGuide) as TextView, object : BuyGuideHelper.OnFinishListener {
                override fun onFinish() {
                    buyGuideShown = true
                }
            })
        }

        if (isPlayingState()) {
            U()
        }

        JZVideoPlayer.P = true
    }

    /**
     * Does nothing unless the thumbnail view is an HhzImageView; callers pass an empty string for
     * a missing cover.
     */
    private fun loadThumbnail(url: String?) {
        if (thumbImageView is HhzImageView) {
            (thumbImageView as HhzImageView).setHhzImageScaleType(8)
            ImageLoader.loadImage(thumbImageView as HhzImageView, url)
        }
    }

    /**
     * Initial setup uses the plain layout; initView binds the second play button only for the
     * skin, so it is bound here, along with the replay button, to forward to start.
     */
    override fun a(context: Context) {
        super.a(context)
        initView(false)
        ivSecondPlay.setOnClickListener {
            startButton.performClick()
        }
        (findCachedView(R.id.tvReplay) as TextView).setOnClickListener {
            startButton.performClick()
        }
        JZVideoPlayer.M = false
        JZVideoPlayer.Q = true
    }

    /**
     * The counter is reset per call, so each call runs the rotation twice: the second end finds
     * animationCount 1 and does not restart it.
     */
    private fun startShareAnimation(shareView: View) {
        animationCount = 0
        val animation = AnimationUtils.loadAnimation(shareView.context, R.anim.anim_share_rotate)
        shareView.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                // Replay the animation once more after the first run.
                if (animationCount == 0) {
                    shareView.startAnimation(animation)
                }
                animationCount++
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationStart(animation: Animation) {
            }
        })
    }

    /**
     * d0() always runs; the media is paused and v() called only when m() is true.
     */
    override fun b() {
        d0()
        if (m()) {
            cn.jzvd.JZMediaManager.pause()
            v()
        }
    }

    /**
     * Restores state from the array built by a(Boolean): slot 0 share listener, 1 video info, 2
     * state listener, 3 guide flag. Slots 1 and 3 are hard casts, so they must hold a
     * CourseVideoInfo and a Boolean. A pending auto-buy is consumed even when objects is null.
     */
    override fun a(objects: Array<Any?>?) {
        if (objects != null) {
            setShareClickListener(objects[0] as? View.OnClickListener)
            playStateListener = objects[2] as? PlayStateListener
            courseVideoInfo = objects[1] as CourseVideoInfo
            buyGuideShown = objects[3] as Boolean
            updateTryLayout()
            loadThumbnail(courseVideoInfo?.cover ?: "")
            if (courseVideoInfo?.isTrial == true && !buyGuideShown) {
                BuyGuideHelper.getInstance().show(findCachedView(R.id.tvBuyGuide) as TextView, object : BuyGuideHelper.OnFinishListener {
                    override fun onFinish() {
                        buyGuideShown = true
                    }
                })
            }

            // A finished trial keeps its trial bar hidden even though updateTryLayout just showed
            // it.
            if (tryFinished) {
                (findCachedView(R.id.llTry) as RelativeLayout).visibility = View.GONE
            }
        }

        if (autoBuyPending) {
            autoBuyPending = false
            (findCachedView(R.id.tvBuyNow) as TextView).performClick()
        }
    }

    /**
     * Like a(Array) but for the skinned layout: it also resets the share view, wires slot 4 to
     * both buy buttons, hides replay and duration, and sets currentScreen to 2.
     */
    override fun b(objects: Array<Any?>?) {
        if (objects != null) {
            resetShareView()
            setShareClickListener(objects[0] as? View.OnClickListener)
            (findCachedView(R.id.tvBuy) as TextView).setOnClickListener(objects[4] as? View.OnClickListener)
            (findCachedView(R.id.tvBuyNow) as TextView).setOnClickListener(objects[4] as? View.OnClickListener)
            playStateListener = objects[2] as? PlayStateListener
            initView(true)
            courseVideoInfo = objects[1] as CourseVideoInfo
            buyGuideShown = objects[3] as Boolean
            updateTryLayout()
            loadThumbnail(courseVideoInfo?.cover ?: "")
            flReplay.visibility = View.GONE
            mDurationTextView.visibility = View.GONE
            currentScreen = 2
        }
    }

    /**
     * Resets playback to zero, clears the trial and guide flags and sets firstStart so the next
     * G() reports again. a(0, 0, 0) skips progress and current time when its first argument is 0,
     * so both are zeroed directly after it. The video is set up on the given screen, the bottom
     * bar becomes invisible when clearAllSurface is set, and playback starts at once only if
     * isPlayAllowed().
     */
    fun setupCoursePlayback(
        courseVideoInfo: CourseVideoInfo,
        playStateListener: PlayStateListener,
        buyCourseClickListener: View.OnClickListener,
        screen: Int = 0,
        clearAllSurface: Boolean
    ) {
        cn.jzvd.JZMediaManager.seekTo(0L)
        a(0, 0L, 0L)
        progressBar.progress = 0
        currentTimeTextView.text = JZUtils.stringForTime(0L)
        tryFinished = false
        buyGuideShown = false
        this.courseVideoInfo = courseVideoInfo
        firstStart = true
        loadThumbnail(courseVideoInfo.cover)
        resetShareView()
        updateTryPrice()
        (findCachedView(R.id.llTry) as RelativeLayout).visibility = View.GONE
        flReplay.visibility = View.GONE
        this.playStateListener = playStateListener
        this.buyCourseClickListener = buyCourseClickListener
        (findCachedView(R.id.tvBuy) as TextView).setOnClickListener(buyCourseClickListener)
        (findCachedView(R.id.tvBuyNow) as TextView).setOnClickListener(buyCourseClickListener)
        val urlMap = LinkedHashMap<String, Any?>()
        urlMap["URL_KEY_DEFAULT"] = courseVideoInfo
        a(arrayOf<Any>(urlMap), 0, screen, playerConfig, "")
        if (clearAllSurface) {
            bottomContainer.visibility = View.INVISIBLE
        }

        if (isPlayAllowed()) {
            G()
        }
    }

    /**
     * Ignores startBtn, bottomPro and retryLayout: the bottom progress bar and retry layout stay
     * GONE, and the start button follows ivSecondPlay, selected when currentState is 3 or m() is
     * true. The bottom bar is invisible at currentState 6 or after the trial; otherwise it is
     * visible off screen 2 and uses bottomCon on screen 2. The head bar uses topCon only on screen
     * 2.
     */
    override fun a(topCon: Int, bottomCon: Int, startBtn: Int, loadingPro: Int, thumbImg: Int, bottomPro: Int, retryLayout: Int): Boolean {
        ivSecondPlay.isSelected = currentState == 3 || m()
        bottomProgressBar.visibility = View.GONE
        bottomContainer.visibility = if (currentState != 6 && !tryFinished) {
            if (!isPlayingState()) 0 else bottomCon
        } else {
            4
        }
        (findCachedView(R.id.flHead) as FrameLayout).visibility = if (!isPlayingState()) 8 else topCon
        setStartButtonVisibility(if (ivSecondPlay.isSelected) 8 else 0)
        mDurationTextView.visibility = View.GONE
        llLoading.visibility = loadingPro
        thumbImageView.visibility = thumbImg
        mRetryLayout.visibility = View.GONE
        // A finished trial shows the finish panel and hides the trial bar and start button; a
        // finished non-trial shows the thumbnail and the start button instead.
        if (courseVideoInfo?.isTrial == true && tryFinished) {
            (findCachedView(R.id.llTryFinish) as FrameLayout).visibility = View.VISIBLE
            (findCachedView(R.id.llTry) as RelativeLayout).visibility = View.GONE
            setStartButtonVisibility(8)
        } else {
            (findCachedView(R.id.llTryFinish) as FrameLayout).visibility = View.GONE
            if (tryFinished) {
                thumbImageView.visibility = View.VISIBLE
                setStartButtonVisibility(0)
            }
        }

        return true
    }

    /**
     * A secProgress of 0 leaves progress and current time as they are; the total time is always
     * written.
     */
    override fun a(secProgress: Int, currentTime: Long, totalTime: Long) {
        if (secProgress != 0) {
            progressBar.progress = secProgress
            currentTimeTextView.text = JZUtils.stringForTime(currentTime)
        }

        totalTimeTextView.text = JZUtils.stringForTime(totalTime)
    }

    /**
     * Pauses a buy guide still running for a trial, then packs the state in the slot order
     * a(Array) and b(Array) read: share listener, info, state listener, guide flag, buy listener.
     * The Boolean argument is not used.
     */
    override fun a(changeUiToNormal: Boolean): Array<Any?> {
        if (courseVideoInfo?.isTrial == true && !buyGuideShown) {
            BuyGuideHelper.pause()
        }

        return arrayOf(shareClickListener, courseVideoInfo, playStateListener, buyGuideShown, buyCourseClickListener)
    }

    /**
     * E, J, b0 and p are overridden with empty bodies, so the base implementation of each is not
     * run.
     */
    override fun E() {
    }

    override fun J() {
    }

    override fun b0() {
    }

    override fun p() {
    }

    /**
     * Entries are never removed, so an id keeps returning the first non-null view found for it.
     */
    fun findCachedView(id: Int): View? {
        if (findViewCache == null) {
            findViewCache = HashMap()
        }

        var view = findViewCache!![id]
        if (view == null) {
            view = findViewById<View>(id)
            findViewCache!![id] = view
        }

        return view
    }
}
