/*
 * Shows a small floating card over the current activity for a live room, either as a cover image
 * or as a muted live stream with an animated badge. The constructor picks the display type, with
 * cover_img winning over pull_url. show() uses that type to return early, or to inflate and place
 * the card before binding views and wiring clicks in refresh(). Tapping the card opens the room
 * and reports its stat sign; tapping close clears the shared enabled flag and removes the card.
 */
package com.lorroro.m.ui.live.floatView.normal

import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.entity.LivePopupInfo
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter

class NormalFloatView(private var context: Context?, private val info: LivePopupInfo?, private val bottomMargin: Float) {

    private var rootView: View? = null

    private var liveView: BaseLiveView? = null
    private var coverView: HhzImageView? = null
    private var closeView: ImageView? = null
    private var liveLabel: TextView? = null

    private var playerView: BaseLiveView? = null
    private var lottieView: LottieAnimationView? = null

    /**
     * Set in init so show() can decide before inflating anything; refresh() sets it again from the
     * same fields.
     */
    private var displayType = noneType

    companion object {
        // Display types: nothing to show, a cover image, or a live stream
        var noneType = 0
        var imageType = 1
        var liveType = 2
        // Cleared once the user closes the float window
        var enabled = true
    }

    init {
        info?.let {
            // Example: with cover_img and pull_url both set the result is imageType, so no player
            // starts; with both empty it is noneType and show() does nothing.
            displayType = if (!TextUtils.isEmpty(it.cover_img)) {
                imageType
            } else if (!TextUtils.isEmpty(it.pull_url)) {
                liveType
            } else {
                noneType
            }
        }
    }

    private fun bindViews(view: View?) {
        view?.let {
            closeView = it.findViewById(R.id.ivClose)
            liveLabel = it.findViewById(R.id.tvLive)
            playerView = it.findViewById(R.id.videoView)
            lottieView = it.findViewById(R.id.ivLive)
        }
    }

    private fun refresh() {
        rootView?.setOnClickListener { view ->
            info?.let {
                // Passes the host activity's simple class name along with the room id.
                RouteNavigator.toLive(view.context.javaClass.simpleName, it.room_id, false)
                AnalysisReporter.reportStat(it.statSign)
            }
        }

        closeView?.setOnClickListener {
            // enabled is a companion flag, so the show() of every NormalFloatView instance returns
            // early while it stays false.
            enabled = false
            dismiss()
        }

        info?.let { liveInfo ->
            rootView?.let { root ->
                liveLabel?.text = if (TextUtils.isEmpty(liveInfo.column_identy)) "直播中" else liveInfo.column_identy

                if (!TextUtils.isEmpty(liveInfo.cover_img)) {
                    playerView?.visibility = View.GONE
                    coverView?.visibility = View.VISIBLE
                    lottieView?.visibility = View.GONE

                    // Clearing liveView makes startPlayer() and releasePlayer() do nothing for
                    // image cards.
                    liveView = null
                    BaseHhzImageLoader.loadImage(coverView, liveInfo.cover_img)

                    displayType = imageType
                } else if (!TextUtils.isEmpty(liveInfo.pull_url)) {
                    playerView?.visibility = View.VISIBLE
                    coverView?.visibility = View.GONE
                    lottieView?.visibility = View.VISIBLE
                    lottieView?.repeatMode = ValueAnimator.REVERSE
                    lottieView?.playAnimation()

                    liveView = playerView
                    liveView?.setUpLive(liveInfo.pull_url)

                    displayType = liveType
                } else {
                    displayType = noneType
                    // Hides the whole card when info has neither a cover nor a stream URL.
                    root.visibility = View.GONE
                }
            }
        }
    }

    private fun releasePlayer() {
        liveView?.release()
    }

    private fun startPlayer() {
        liveView?.start()
        liveView?.setMute(true)
    }

    fun dismiss() {
        releasePlayer()
        rootView?.let {
            removeViewFromActivity(it, context)
        }
    }

    fun show() {
        // Returning here leaves rootView and liveView null, so a later dismiss() does nothing.
        if (!enabled || displayType == noneType) return

        context?.let { ctx ->
            val contentView = getActivityContentView(ctx)

            // The card size comes from DisplayUtils.dipToPx of 90 and 135, and the card is
            // anchored bottom-right with bottomMargin truncated to whole pixels by toInt.
            val w = DisplayUtils.dipToPx(ctx, 90f)
            val h = DisplayUtils.dipToPx(ctx, 135f)

            if (displayType == liveType || displayType == imageType) {
                val root = LayoutInflater.from(ctx).inflate(R.layout.view_float_window_live, contentView, false)
                // coverView is looked up here rather than in bindViews() because its size is
                // adjusted below before refresh() runs.
                coverView = root.findViewById(R.id.coverView)

                val layoutParams = FrameLayout.LayoutParams(w, h).apply {
                    gravity = Gravity.BOTTOM or Gravity.RIGHT
                    bottomMargin = this@NormalFloatView.bottomMargin.toInt()
                    rightMargin = DisplayUtils.dipToPx(root.context, 5f)
                }
                root.layoutParams = layoutParams
                addViewToActivity(root, ctx)

                // Image cards set the cover's height to the card width, which gives a square cover
                // inside the taller card.
                if (displayType == imageType) {
                    coverView?.layoutParams?.width = w
                    coverView?.layoutParams?.height = w
                }

                // rootView must be set before refresh(), which puts the click listener on it and
                // fills the inner views only inside rootView?.let.
                rootView = root
                bindViews(root)
                refresh()
            }

            // Playback starts after refresh() has passed the stream URL to setUpLive, and the
            // player is muted right after start.
            if (displayType == liveType) {
                startPlayer()
            }
        }
    }
}
