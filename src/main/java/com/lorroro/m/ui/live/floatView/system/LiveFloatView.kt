/*
 * A floating mini-window that plays a live stream. The host calls createView to inflate it and
 * onCreate to keep the Context, sizes and places it through setFloatViewListener, then calls
 * attachTo. attachTo binds the child views, reads the play URL and caption from the saved state,
 * and starts playback. Playback goes either to the shared player in LiveRoomInternal.PLAYER_HELPER
 * or to a TXLivePlayer owned by this view. The playing flag is shared state: hide and show pause
 * and resume both players only while it is set. onDestroy pauses the shared player and releases
 * the view's own player.
 */
package com.lorroro.m.ui.live.floatView.system

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.live.floatView.normal.BaseLiveView
import com.lorroro.m.ui.live.util.LiveRoomInternal
import com.lorroro.m.widget.imageView.HhzImageView
import com.tencent.rtmp.TXLivePlayConfig
import com.tencent.rtmp.TXLivePlayer

class LiveFloatView : AbsFloatView() {
    private var videoView: BaseLiveView? = null
    var coverView: HhzImageView? = null
    var liveAnimView: LottieAnimationView? = null
    var liveTextView: TextView? = null
    var closeView: ImageView? = null
    private var player: TXLivePlayer? = null
    /**
     * Set to true only when attachTo starts a non-empty URL, and set to false when the close
     * button is tapped.
     */
    private var playing = false
    private var context: Context? = null

    fun isPlaying(): Boolean {
        return playing
    }

    override fun createView(context: Context?, parent: FrameLayout?): View? {
        // attachToRoot is false, so the inflated view is returned without being added to parent.
        return LayoutInflater.from(context).inflate(R.layout.view_float_window_live, parent, false)
    }

    override fun onCreate(context: Context?) {
        this.context = context
    }

    /**
     * A null decorView leaves any references bound earlier in place.
     */
    private fun bindViews(decorView: FrameLayout?) {
        if (decorView != null) {
            videoView = decorView.findViewById(R.id.videoView)
            coverView = decorView.findViewById(R.id.coverView)
            liveAnimView = decorView.findViewById(R.id.ivLive)
            liveTextView = decorView.findViewById(R.id.tvLive)
            closeView = decorView.findViewById(R.id.ivClose)
        }
    }

    /**
     * Clearing the listener and nulling the field releases the player, so the next attachTo builds
     * a new one rather than reusing a stopped instance.
     */
    private fun stopPlayer() {
        if (player != null) {
            player!!.stopRecord()
            player!!.stopPlay(true)
            player!!.setPlayListener(null)
            player = null
        }
    }

    /**
     * The shared helper player is paused rather than stopped, and the view's own player is fully
     * released before the base teardown runs.
     */
    override fun onDestroy() {
        val s = LiveRoomInternal.PLAYER_HELPER.getPlayer()
        s?.pause()
        stopPlayer()
        super.onDestroy()
    }

    override fun setFloatViewListener(layoutParams: FloatViewLayoutParams?) {
        if (layoutParams != null) {
            // Sizes are fixed at 90x135 dp. At a density of 3 that is 270x405 px.
            layoutParams.width = DisplayUtils.dipToPx(context, 90f)
            layoutParams.height = DisplayUtils.dipToPx(context, 135f)
            // A position of 0,0 is treated as "not placed yet", and the window is moved to the
            // bottom-right corner. For example, on a 1080x2340 screen a 270x405 window lands at
            // x=810, y=1935.
            if (layoutParams.x == 0 && layoutParams.y == 0) {
                layoutParams.x = DisplayUtils.getScreenWidth() - layoutParams.width
                layoutParams.y = DisplayUtils.getScreenHeight() - layoutParams.height
            }
        }
    }

    override fun attachTo(decorView: FrameLayout?) {
        bindViews(decorView)
        if (decorView != null) {
            if (videoView != null) {
                videoView!!.setVisibility(View.VISIBLE)
            }
            if (coverView != null) {
                coverView!!.setVisibility(View.GONE)
            }
            if (liveAnimView != null) {
                liveAnimView!!.playAnimation()
            }
            // The saved state is read twice, once per key. A missing bundle gives an empty URL and
            // a null caption, and a null caption falls back to the default label.
            val bundle = getSavedStateCopy()
            var playUrl = bundle?.getString("args_play_url")?:""
            val bundle1 = getSavedStateCopy()
            var playDesc: String? = bundle1?.getString("args_play_desc", "")
            if (liveTextView != null) {
                liveTextView!!.text = if (TextUtils.isEmpty(playDesc)) "直播中" else playDesc
            }
            // With an empty URL nothing plays and playing stays false, so hide and show leave the
            // players alone.
            if (!TextUtils.isEmpty(playUrl)) {
                // When a shared helper player exists, this view drops its own player and lets the
                // helper render into videoView, so the two players never run at the same time.
                if (LiveRoomInternal.PLAYER_HELPER.getPlayer() != null) {
                    stopPlayer()
                    LiveRoomInternal.PLAYER_HELPER.startPlay(videoView!!, playUrl)
                } else {
                    // The player and its config are built only on the first attach. Later attaches
                    // reuse it and only call startPlay again.
                    if (player == null) {
                        player = TXLivePlayer(decorView.context)
                        var config = TXLivePlayConfig()
                        config.setAutoAdjustCacheTime(true)
                        config.setMaxAutoAdjustCacheTime(5.0f) //最大自动缓冲时间
                        config.setMinAutoAdjustCacheTime(1.0f) //最小自动缓冲时间
                        config.setEnableMessage(true)
                        if (player != null) {
                            player!!.setPlayerView(videoView)
                            player!!.enableHardwareDecode(false)
                            player!!.setRenderRotation(0)
                            player!!.setRenderMode(0)
                            player!!.setConfig(config)
                        }
                    }
                    if (player != null) {
                        player!!.startPlay(playUrl, if (!TextUtils.isEmpty(playUrl) && !playUrl.startsWith("rtmp://") && (playUrl.startsWith(
                                "http://"
                            ) || playUrl.startsWith("https://")) && playUrl.endsWith(".flv")
                        ) TXLivePlayer.PLAY_TYPE_LIVE_FLV else TXLivePlayer.PLAY_TYPE_LIVE_RTMP) // rtmp
                    }
                }
                playing = true
            }
            if (closeView != null) {
                closeView!!.setOnClickListener({ v: View? ->
                    playing = false
                    FloatViewManager.getInstance().removeFloatView(tag)
                })
            }
            // Tapping the window releases only this view's own player and opens the live room. A
            // missing room id is passed on as -1.
            decorView.setOnClickListener(View.OnClickListener { v: View? ->
                val bundle = getSavedStateCopy()
                val roomId = bundle?.getInt("args_room_id", -1)?:-1
                stopPlayer()
                RouteNavigator.toNewestLive("float", roomId)
            })
        }
    }

    override fun hide() {
        super.hide()
        if (playing) {
            LiveRoomInternal.PLAYER_HELPER.getPlayer()?.pause()
            if (player != null) {
                player!!.pause()
            }
        }
    }

    override fun show() {
        super.show()
        if (playing) {
            LiveRoomInternal.PLAYER_HELPER.getPlayer()?.resume()
            if (player != null) {
                player!!.resume()
            }
        }
    }
}
