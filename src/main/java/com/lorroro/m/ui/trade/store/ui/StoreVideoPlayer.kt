/*
 * Customises the BaseVideoPlayer view with its own layout, a second play button, a title and a
 * back button. The dismiss timers are no-ops, so the controls never hide on their own.
 * setAllControlsVisibilityCustom and updateStartImage keep the central start button hidden while
 * playing; the second button forwards clicks to it. The fullscreen button rotates the host screen
 * through JZUtils.setRequestedOrientation and records the choice in orientationFlag.
 * storePlayerBack lets the host's back press undo that rotation first.
 */
package com.lorroro.m.ui.trade.store.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import cn.jzvd.JZUtils
import cn.jzvd.JZVideoPlayer
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import cn.jzvd.BaseVideoPlayer

class StoreVideoPlayer : BaseVideoPlayer {
    private var secondPlayButton: ImageView? = null
    private var titleView: TextView? = null
    private var backClickListener: BackClick? = null

    private var savedStartButtonVisibility: Int = 0

    /**
     * The orientation this view last requested; flipped by the fullscreen button and reset by
     * storePlayerBack.
     */
    var orientationFlag = JZVideoPlayer.NORMAL_ORIENTATION

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


    /**
     * Follows the library's fullscreen screen mode, not orientationFlag.
     */
    private val isLandscape: Boolean
        get() = currentScreen == JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN

    override fun getLayoutId(): Int {
        return R.layout.layout_store_player
    }

    /**
     * When playback completes, the replay layout takes the start button's place.
     */
    override fun changeUiToComplete() {
        super.changeUiToComplete()
        flReplay.visibility = View.VISIBLE
        startButton.visibility = View.GONE
    }

    /**
     * Left empty so the controls stay on screen.
     */
    override fun cancelDismissControlViewTimer() {
        // 不隐藏
    }

    override fun startDismissControlViewTimer() {
        // 不隐藏
    }

    fun clearProgress(context: Context?, url: String) {
        JZVideoPlayer.clearSavedProgress(context, url)
    }

    /**
     * Both play buttons go through startButton's click, so they share the base class's play and
     * pause handling. TOOL_BAR_EXIST is a static flag, so setting it affects every player.
     */
    override fun init(context: Context) {
        super.init(context)
        secondPlayButton = findViewById(R.id.ivSecondPlay)
        titleView = findViewById(R.id.tv_video_title)
        backButton = findViewById(R.id.back)
        hideBottomProgress(true)
        secondPlayButton?.setOnClickListener { _ ->
            startButton.performClick()
        }
        backButton?.setOnClickListener { _ ->
            backClickListener?.onBack()
        }
        JZVideoPlayer.TOOL_BAR_EXIST = false
    }

    override fun onClick(v: View?) {
        // Fullscreen is done by rotating the activity rather than through the base class's
        // handler; every other click goes to super. updateStartImage then swaps the fullscreen
        // icon.
        if (v!!.id == R.id.fullscreen) {
            if (orientationFlag == JZVideoPlayer.NORMAL_ORIENTATION) {
                orientationFlag = JZVideoPlayer.FULLSCREEN_ORIENTATION
                JZUtils.setRequestedOrientation(context, JZVideoPlayer.FULLSCREEN_ORIENTATION)
            } else {
                orientationFlag = JZVideoPlayer.NORMAL_ORIENTATION
                JZUtils.setRequestedOrientation(context, JZVideoPlayer.NORMAL_ORIENTATION)
            }
            updateStartImage()
        } else {
            super.onClick(v)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        super.onStartTrackingTouch(seekBar)
        savedStartButtonVisibility = startButton.visibility
        startButton.visibility = View.GONE
    }

    override fun prepareSetUpForFullScreen(necessaryArgs: Array<Any?>?) {
        super.prepareSetUpForFullScreen(necessaryArgs)
        // Adds 25dp of bottom padding in fullscreen and removes the bar's background.
        bottomContainer.setPadding(0, 0, 0, DisplayUtils.dip2px(context, 25f))
        bottomContainer.background = null

    }

    override fun setAllControlsVisibilityCustom(
        topCon: Int,
        bottomCon: Int,
        startBtn: Int,
        loadingPro: Int,
        thumbImg: Int,
        bottomPro: Int,
        retryLayout: Int
    ): Boolean {
        // Selected while playing, so the button's drawable can show the paused or playing look.
        secondPlayButton!!.isSelected = currentState == JZVideoPlayer.CURRENT_STATE_PLAYING ||
                isPlaying

        llLoading.visibility = loadingPro
        mRetryLayout.visibility = retryLayout


        bottomContainer.visibility = bottomCon


        topContainer.visibility = topCon


        thumbImageView.visibility = thumbImg

        // The startBtn argument is ignored: the start button is always hidden and the back button
        // always shown.
        startButton.visibility = View.GONE

        backButton.visibility = View.VISIBLE
        // The title shows only when not fullscreen and the bottom bar is hidden. For example,
        // portrait with bottomCon GONE shows the title.
        if (isLandscape || this.bottomContainer.visibility == View.VISIBLE) {
            bottomContainer.visibility = View.VISIBLE
            titleView?.visibility = View.GONE
        } else {
            titleView?.visibility = View.VISIBLE

        }
        return true
    }

    fun setBackClick(onBackClick: BackClick) {
        this@StoreVideoPlayer.backClickListener = onBackClick
    }

    fun setTitle(
        title: String
    ) {
        // An empty title is ignored; otherwise the title copies this view's visibility.
        if (TextUtils.isEmpty(title)) {
            return
        }
        titleView?.text = title
        titleView?.visibility = this.visibility
    }

    override fun updateStartImage() {
        super.updateStartImage()
        if (currentState == CURRENT_STATE_PLAYING) {
            startButton.visibility = View.GONE
            titleView?.visibility = View.GONE

            backButton?.visibility = View.VISIBLE
        } else {
            startButton.setImageResource(R.mipmap.ic_store_video_play)
        }
        // Normal orientation shows the landscape icon as the action to take, and fullscreen shows
        // the vertical icon.
        if (orientationFlag == JZVideoPlayer.NORMAL_ORIENTATION) {
            fullscreenButton.setImageResource(R.drawable.icon_landscape)
        } else {
            fullscreenButton.setImageResource(R.drawable.icon_vertical)
        }
    }

    /**
     * Returns true when it consumed the back press by rotating back to normal, and false to let
     * the caller handle it.
     */
    fun storePlayerBack(): Boolean {
        if (orientationFlag == JZVideoPlayer.FULLSCREEN_ORIENTATION) {
            orientationFlag = JZVideoPlayer.NORMAL_ORIENTATION
            JZUtils.setRequestedOrientation(context, JZVideoPlayer.NORMAL_ORIENTATION)
            return true
        }
        return false
    }

    fun storePlayerRelease() {
        // Releases every video through the library's static call, not only this player.
        JZVideoPlayer.releaseAllVideos()
    }

    interface BackClick {
        fun onBack()
    }
}
