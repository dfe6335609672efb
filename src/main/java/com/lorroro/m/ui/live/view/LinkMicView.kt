/*
 * Shows a co-host panel that runs in one of two modes. In push mode it previews and pushes the
 * local camera through the live room while the room's own player switches to the anchor's stream.
 * In play mode it plays a remote stream in a player it owns. The current mode decides what pause,
 * resume and the stop methods touch. The push and play callbacks drop the mode back to MODE_NONE
 * on failure, which turns later pause and resume calls into no-ops.
 */
package com.lorroro.m.ui.live.view

import android.os.Bundle
import android.view.View
import com.entity.LiveLinkMicInfo
import com.lorroro.m.R
import com.lorroro.m.ui.live.util.Callback
import com.lorroro.m.ui.live.util.LiveRoomInternal
import com.tencent.rtmp.ITXLivePlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXLivePlayer
import com.tencent.rtmp.ui.TXCloudVideoView

class LinkMicView(private val mView: View,
                  private val mLiveRoom: LiveRoomInternal,
                  mCloseClickListener: View.OnClickListener) {
    /**
     * Read-only view of _mode. Only setMode writes it, and the nested callbacks call setMode too,
     * so a mode can end without any stop method being called.
     */
    private val mode: Int get() = _mode
    private var _mode = MODE_NONE
    companion object Factory {
        fun create(view: View, liveRoom: LiveRoomInternal, mCloseClickListener: View.OnClickListener) = LinkMicView(view, liveRoom, mCloseClickListener)
        const val MODE_NONE = 0
        const val MODE_PUSH = 1
        const val MODE_PLAY = 2
    }

    /**
     * Reports the room's push result to the caller. The succeeded flag makes sendNotifyEnter and
     * onSuccess fire once even if onSuccess repeats. An error clears the flag, so a success after
     * an error announces entry again.
     */
    private class PushCallback(private val liveRoom: LiveRoomInternal,
                               private val anchorId: String,
                               private val callback: LinkMicCallback?,
                               private val linkMic: LinkMicView) : Callback {
        private var succeeded = false
        override fun onError(i: Int, errorInfo: String) {
            succeeded = false
            callback?.onError()
            linkMic.setMode(MODE_NONE)
        }

        override fun onSuccess() {
            if (!succeeded) {
                liveRoom.sendNotifyEnter(anchorId)
                callback?.onSuccess()
                succeeded = true
            }
        }
    }

    /**
     * Forwards player events to the caller. The failure codes also reset the mode so that pause
     * and resume leave the failed player alone. Network status is ignored.
     */
    private class PlayListener(private val back: PlayEventCallBack?, private val linkMic: LinkMicView)
        : ITXLivePlayListener {
        override fun onNetStatus(bundle: Bundle?) { }
        override fun onPlayEvent(i: Int, param: Bundle) {
            when(i) {
                // 视频播放开始
                2004 -> back?.onPlayStart()

                // 视频播放失败
                2006,
                -2301 -> {
                    back?.onError(i, param.getString(TXLiveConstants.EVT_MSG))
                    linkMic.setMode(MODE_NONE)
                }
                else -> back?.onPlayEvent(i, param)
            }
        }
    }

    private fun setMode(mode: Int) {
        _mode = mode
    }

    /**
     * Non-null only between startPlay and stopPlay. Push mode uses the room's pusher and player
     * instead.
     */
    private var player: TXLivePlayer? = null

    private val closeButton = mView.findViewById<View>(R.id.ivClose)
    private val videoView: TXCloudVideoView = mView.findViewById(R.id.linkView)

    init {
        closeButton.setOnClickListener(mCloseClickListener)
    }

    /**
     * Acts only on the current mode, so in MODE_NONE nothing is paused. In push mode the pusher
     * and its background music are paused together.
     */
    fun pause() {
        if (mode == MODE_PLAY) player?.pause()
        if (mode == MODE_PUSH) {
            mLiveRoom.getPusher()?.pausePusher()
            mLiveRoom.getPusher()?.pauseBGM()
        }
    }

    fun resume() {
        if (mode == MODE_PLAY) player?.resume()
        if (mode == MODE_PUSH) {
            mLiveRoom.getPusher()?.resumePusher()
            mLiveRoom.getPusher()?.resumeBGM()
        }
    }
    /**
     * The mode is set before anything starts, so pause and resume reach the pusher during startup.
     * An earlier push is stopped first with sendMessage false, so no exit notice goes out for it.
     * Entry is announced only once the new push succeeds.
     */
    fun startLinkMic(anchorId: String, info: LiveLinkMicInfo, callback: LinkMicCallback?) {
        if (mode == MODE_PUSH) {
            stopLinkMic("", false)
        }
        mView.visibility = View.VISIBLE
        setMode(MODE_PUSH)
        mLiveRoom.startPreview(true, videoView, false)
        mLiveRoom.getBeautyManager().apply {
            setBeautyStyle(1)
            setBeautyLevel(5f)//美颜
            setWhitenessLevel(5f)//美白
            setRuddyLevel(5f)//红润
        }
        mLiveRoom.getPlayer()?.apply {
            // Stops the room player's current stream before pointing it at the anchor's
            // accelerated pull URL.
            this.stopPlay(true)
            this.startPlay(info.anchor_acc_pull_url, 5)
        }
        val pushUrl = info.push_url
        mLiveRoom.startPush(pushUrl, 5,
                PushCallback(mLiveRoom, anchorId, callback, this))

    }

    /**
     * Any existing player is stopped and replaced. Each call builds a new player on the
     * application context, so it holds no reference to the screen's context.
     */
    fun startPlay(accelerateURL: String, back: PlayEventCallBack?) {
        if (player != null) {
            stopPlay()
        }
        mView.visibility = View.VISIBLE
        setMode(MODE_PLAY)

        mLiveRoom.setHighQualityMode(true)

        player = TXLivePlayer(mView.context.applicationContext)
        player?.apply {
            setPlayerView(videoView)
            enableHardwareDecode(true)
            setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN)
            setPlayListener(PlayListener(back, this@LinkMicView))
            val result = startPlay(accelerateURL, 5)
            // A nonzero start result means the player rejected the URL. The mode drops to
            // MODE_NONE, but the view stays visible and the caller receives code 0.
            if (result != 0) {
                setMode(MODE_NONE)
                back?.onError(0, "播放地址无效")
            }
        }

    }

    /**
     * Undoes startLinkMic. It hides the view, ends preview and push, then restarts the room's own
     * playback. The exit notice is sent only when sendMessage is true.
     */
    fun stopLinkMic(anchorId: String, sendMessage: Boolean) {
        mView.visibility = View.GONE
        setMode(MODE_NONE)
        mLiveRoom.stopCameraPreview()
        mLiveRoom.stopPush()
        mLiveRoom.restartPlay()
        if (sendMessage) mLiveRoom.sendNotifyExit(anchorId)
    }

    /**
     * Also works when no player exists, because the player calls are null-guarded. It switches
     * high quality mode off to mirror startPlay and releases the video view.
     */
    fun stopPlay() {
        setMode(MODE_NONE)
        mView.visibility = View.GONE
        player?.stopPlay(true)
        videoView.onDestroy()
        mLiveRoom.setHighQualityMode(false)
        player = null
    }
}
