/*
 * Customizes the BaseVideoPlayer video view for the store screens. It inflates its own layout,
 * wires a back button to a listener supplied by the host, and keeps an orientation flag that the
 * host saves and restores. A click on the fullscreen id flips orientationFlag, requests the
 * matching screen orientation through JZUtils and redraws the icon through e0. handleBackPressed
 * undoes the fullscreen flag before the host's own back handling runs. The seven-argument a
 * override applies the visibility of each control container from its arguments, then forces the
 * start button hidden and the back button shown.
 */
package com.lorroro.m.ui.store.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import cn.jzvd.JZVideoPlayer
import cn.jzvd.JZUtils
import com.lorroro.m.R
import com.lorroro.m.utils.DensityUtil
import com.lorroro.m.widget.BaseVideoPlayer

class StoreVideoPlayer : BaseVideoPlayer {
    private var titleView: TextView? = null
    private var fullscreenButton: ImageView? = null
    private var backClickListener: OnBackClickListener? = null

    /**
     * Shared with the host activity, which writes it to the saved Bundle and puts it back after
     * recreation, while onClick, handleBackPressed and e0 toggle or read it.
     */
    var orientationFlag = JZVideoPlayer.NORMAL_ORIENTATION

    private val isFullScreen: Boolean
        get() = c == 2

    constructor(context: Context) : super(context)


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getLayoutId(): Int {
        return R.layout.store_video_player
    }

    override fun a(context: Context?) {
        super.a(context)
        fullscreenButton = findViewById(R.id.fullscreenButton)
        titleView = findViewById(R.id.title)
        backButton = findViewById(R.id.back)
        b(true)
        // A tap here is delivered as a startButton click, not to onClick's fullscreen branch,
        // because that branch checks R.id.fullscreen rather than R.id.fullscreenButton.
        fullscreenButton?.setOnClickListener { startButton.performClick() }
        backButton?.setOnClickListener {
            // The listener is optional, so until setBackClick is called this tap does nothing.
            backClickListener?.onBack()
        }
        M = false
    }

    override fun b(attrs: Array<Any>?) {
        super.b(attrs)
        // Adds 25dp of bottom padding, converted to pixels for the device density, and clears the
        // container's background.
        bottomContainer.setPadding(0, 0, 0, DensityUtil.dip2px(context, 25f))
        bottomContainer.background = null
    }

    override fun O() {
        super.O()
        // After the parent's handling, the replay layout is shown in place of the start button.
        flReplay.visibility = View.VISIBLE
        startButton.visibility = View.GONE
    }
    override fun e0() {
        super.e0()

        // When currentState is 3, the start button and title are hidden and back is shown; any other
        // value restores the play icon.
        if (currentState != 3) {
            startButton.setImageResource(R.mipmap.ic_play_normal)
        } else {
            startButton.visibility = View.GONE
            titleView?.let {
                it.visibility = View.GONE
            }
            backButton?.visibility = View.VISIBLE
        }

        // The icon follows orientationFlag: normal for NORMAL_ORIENTATION, selected for any other
        // value.
        if (orientationFlag == JZVideoPlayer.NORMAL_ORIENTATION) {
            j_3.setImageResource(R.drawable.ic_play_fullscreen_button_normal)
        } else {
            j_3.setImageResource(R.drawable.ic_play_fullscreen_button_selected)
        }
    }

    fun handleBackPressed(): Boolean {
        // Back is consumed only when the flag is FULLSCREEN_ORIENTATION. It then switches to
        // NORMAL_ORIENTATION; any other flag returns false so the caller handles back.
        if (orientationFlag != JZVideoPlayer.FULLSCREEN_ORIENTATION) {
            return false
        }
        orientationFlag = JZVideoPlayer.NORMAL_ORIENTATION
        // Keeps the requested screen orientation in step with the flag, the same way onClick does.
        JZUtils.setRequestedOrientation(context, JZVideoPlayer.NORMAL_ORIENTATION)
        return true
    }

    fun setBackClick(onBackClick: OnBackClickListener) {
        backClickListener = onBackClick
    }

    override fun a(
        controlsContainer: Int,
        bottomContainer: Int,
        topContainer: Int,
        loadingProgressBar: Int,
        thumb: Int,
        fullscreenButton: Int,
        textureParentView: Int
    ): Boolean {
        this.fullscreenButton!!.isSelected = currentState == 3 || m()
        // Each Int argument used here is applied as a View visibility constant, so passing
        // View.GONE for loadingProgressBar hides llLoading.
        llLoading.visibility = loadingProgressBar
        mRetryLayout.visibility = textureParentView
        this.bottomContainer.visibility = bottomContainer
        this.topContainer.visibility = controlsContainer
        thumbImageView.visibility = thumb
        // 把开始按钮隐藏, backView 显示出来
        startButton.visibility = View.GONE
        backButton.visibility = View.VISIBLE

        // When c is not 2 and the bottom container is not visible, the title is shown and the bar
        // stays hidden. Otherwise the bar is forced visible and the title is hidden. For example,
        // bottomContainer = View.GONE with c = 1 shows the title and leaves the bar gone. Both
        // paths return true.
        if (!isFullScreen) {
            if (this.bottomContainer.visibility != View.VISIBLE) {
                titleView?.visibility = View.VISIBLE
                return true
            }
        }

        this.bottomContainer.visibility = View.VISIBLE
        titleView?.visibility = View.GONE
        return true
    }

    fun setUpUrl(context: Context?, url: String) {
        // The activity skips this call when it is restoring or returning from the background.
        JZVideoPlayer.a(context, url)
    }

    fun setTitle(title: String) {
        // An empty title returns early and leaves the current text and visibility as they were.
        if (TextUtils.isEmpty(title)) {
            return
        }
        titleView?.let {
            it.text = title
            // The title's visibility is copied from the player view's own visibility rather than
            // being forced to VISIBLE.
            it.visibility = visibility
        }
    }

    fun releaseVideo() {
        // Called from the activity's onStop.
        M()
    }

    override fun onClick(view: View?) {
        // A null view throws here. Only the fullscreen id toggles the flag, and any value other
        // than NORMAL_ORIENTATION goes back to NORMAL_ORIENTATION.
        if (view!!.id == R.id.fullscreen) {
            if (orientationFlag == JZVideoPlayer.NORMAL_ORIENTATION) {
                orientationFlag = JZVideoPlayer.FULLSCREEN_ORIENTATION
                JZUtils.setRequestedOrientation(context, JZVideoPlayer.FULLSCREEN_ORIENTATION)
            } else {
                orientationFlag = JZVideoPlayer.NORMAL_ORIENTATION
                JZUtils.setRequestedOrientation(context, JZVideoPlayer.NORMAL_ORIENTATION)
            }
            // e0 runs after the toggle so the fullscreen icon matches the new flag right away.
            e0()
        } else {
            super.onClick(view)
        }
    }


    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        super.onStartTrackingTouch(seekBar)
        startButton.visibility
        // Keeps the start button hidden while the seek bar is being dragged, after the parent's
        // handling.
        startButton.visibility = View.GONE
    }

    // 屏蔽父类的处理
    override fun J() {

    }

    // 屏蔽父类的处理
    override fun b0() {

    }




    /**
     * Implemented by the host to react to the back button. StoreVideoShowActivity finishes itself
     * in its implementation.
     */
    interface OnBackClickListener {
        fun onBack()
    }


}
