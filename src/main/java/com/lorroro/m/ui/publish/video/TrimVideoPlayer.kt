/*
 * Turns the base video player into a bare, looping preview for trimming. Init hides the title,
 * clarity, sound, fullscreen, progress, bottom and time views, and later calls hide some of them
 * again: setUp, every visibility update, and every start-image refresh. Reaching the end of the
 * video restarts it. Callers steer playback through pause and seekTo, which act through the
 * library's static managers, and can register a callback that runs after each seek completes.
 * Clicks go to an analytics hook and a click aspect instead of the base click handling.
 */
package com.lorroro.m.ui.publish.video

import cn.jzvd.JZMediaManager
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.view.isGone

import cn.jzvd.BaseVideoPlayer
import cn.jzvd.JZVideoPlayer
import cn.jzvd.VideoStatus

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.utils.aop.aop.ViewOnClickListenerAspectj

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

class TrimVideoPlayer : BaseVideoPlayer {
    private var seekCompleteCallback: (() -> Unit)? = null


    /**
     * Both constructors force-unwrap their arguments, so a null context, or null attrs in the
     * two-argument form, throws NullPointerException.
     */
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs!!)

    /**
     * Consumes every touch without calling super, so the base class never handles touch input on
     * this view.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return true
    }

    @Instrumented
    override fun onClick(v: View) {
        val joinPoint = Factory.makeJP(clickStaticPart, this, this, v)
        try {
            VdsAgent.onClick(this, v)
        } finally {
            // This call sits in finally, so the aspect still receives the join point if the
            // analytics call throws.
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint)
        }
    }

    override fun init(context: Context) {
        super.init(context)
        mTitleLayout.isGone = true
        VdsAgent.onSetViewVisibility(mTitleLayout, View.GONE)
        clarity.isGone = true
        VdsAgent.onSetViewVisibility(clarity, View.GONE)
        soundButton.isGone = true
        fullscreenButton.isGone = true
        hideBottomProgress(true)
        progressBar.isGone = true
        VdsAgent.onSetViewVisibility(progressBar, View.GONE)
        bottomContainer.isGone = true
        VdsAgent.onSetViewVisibility(bottomContainer, View.GONE)
        currentTimeTextView.isGone = true
        VdsAgent.onSetViewVisibility(currentTimeTextView, View.GONE)
        // This is a static flag, so it affects every player in the process, not only this
        // instance.
        JZVideoPlayer.TOOL_BAR_EXIST = false
    }

    override fun updateStartImage() {
        super.updateStartImage()
        startButton.isGone = true
    }

    fun setCover(bitmap: Bitmap?) {
        thumbImageView.setImageBitmap(bitmap)
    }

    fun setOnSeekComplete(onSeekComplete: (() -> Unit)?) {
        this.seekCompleteCallback = onSeekComplete
    }

    override fun onSeekComplete() {
        super.onSeekComplete()
        // Runs after the base handling; with a null callback, which is the default, this line does
        // nothing.
        seekCompleteCallback?.invoke()
    }

    override fun changeUiToComplete() {
        super.changeUiToComplete()
    }

    fun pause() {
        // This static call does not reference this instance.
        JZVideoPlayer.goOnPlayOnPause()
    }

    fun seekTo(position: Long) {
        JZMediaManager.seekTo(position)
        // resume playback when the player is paused
        if (currentState == 5) {
            JZVideoPlayer.goOnPlayOnResume()
        }
    }

    fun goneView() {
        currentTimeTextView.isGone = true
        VdsAgent.onSetViewVisibility(currentTimeTextView, View.GONE)
        bottomContainer.isGone = true
        VdsAgent.onSetViewVisibility(bottomContainer, View.GONE)
    }

    override fun startVideo() {
        // Applied before every start, including the restart triggered from onAutoCompletion.
        setVideoImageDisplayTypeWithCheck(0)
        super.startVideo()
    }

    override fun onAutoCompletion() {
        super.onAutoCompletion()
        startVideo()
    }

    companion object {
        private lateinit var clickStaticPart: JoinPoint.StaticPart
        /**
         * Runs once when the companion initialises, before onClick can read the lateinit
         * clickStaticPart.
         */
        init {
            initJoinPoints()
        }

        private fun initJoinPoints() {
            val factory = Factory("TrimVideoPlayer.kt", TrimVideoPlayer::class.java)
            clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorroro.m.ui.publish.video.TrimVideoPlayer", "android.view.View", "v", "", "void"), 0)
        }
    }

    override fun setAllControlsVisibilityCustom(
        topCon: Int,
        bottomCon: Int,
        startButton: Int,
        loadingProgress: Int,
        thumbImage: Int,
        bottomProgress: Int,
        coverImage: Int
    ): Boolean {
        // Re-hides the progress views on every visibility update, then passes the caller's values
        // through unchanged.
        hideBottomProgress(true)
        progressBar.isGone = true
        VdsAgent.onSetViewVisibility(progressBar, View.GONE)
        return super.setAllControlsVisibilityCustom(
            topCon,
            bottomCon,
            startButton,
            loadingProgress,
            thumbImage,
            bottomProgress,
            coverImage
        )
    }

    override fun setUp(dataSourceObjects: Array<Any?>, defaultUrlMapIndex: Int, screen: Int, videoInfo: VideoStatus, vararg objects: Any?) {
        super.setUp(dataSourceObjects, defaultUrlMapIndex, screen, videoInfo, *objects)
        // Clarity is hidden again after each setUp, not only in init.
        clarity.isGone = true
        VdsAgent.onSetViewVisibility(clarity, View.GONE)
    }
}
