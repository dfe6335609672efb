/*
 * Wraps a TXLivePlayer inside a video view. setUpLive stores the stream URL and render settings,
 * builds a fresh play config with the auto cache strategy, and binds this view as the player's
 * surface, play listener and volume listener; start then plays the stored URL. Player events come
 * back through onPlayEvent and onAudioVolumeEvaluationNotify and are routed to empty open onState
 * hooks for subclasses to override. The player is created lazily and dropped by release, after
 * which the next call builds a new one, so setUpLive must run again before start.
 */
package com.lorroro.m.ui.live.floatView.normal

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import com.lorroro.m.ui.live.view.HHzLiveVideoView
import com.tencent.rtmp.ITXLivePlayListener
import com.tencent.rtmp.TXLivePlayConfig
import com.tencent.rtmp.TXLivePlayer

open class BaseLiveView: HHzLiveVideoView, ITXLivePlayListener, TXLivePlayer.ITXAudioVolumeEvaluationListener {

    /**
     * Backing field for livePlayer; read it through that getter so a player always exists before a
     * call.
     */
    private var player: TXLivePlayer? = null

    private var config: TXLivePlayConfig? = null
    private var url: String = ""
    /**
     * Mode and rotation are remembered so setUpLive can reuse them as defaults and reapply them to
     * a new player.
     */
    private var renderMode: Int = 0
    private var renderRotation: Int = 0
    /**
     * Kept so each setUpLive reapplies the last decoding choice.
     */
    private var hardwareDecode: Boolean = false
    /**
     * Last applied strategy; setCacheStrategy compares against it and returns early when the value
     * is unchanged.
     */
    private var cacheStrategy: Int = 0
    private var flag : Boolean = false

    constructor(ctx: Context): super(ctx) {

    }
    constructor(ctx: Context, attrs: AttributeSet): super(ctx, attrs) {

    }


    private fun buildStatsText(bundle : Bundle) : String {
        val str = String.format(
            "%-14s %-14s %-12s\n%-8s %-8s %-8s %-8s\n%-14s %-14s\n%-14s %-14s",
            "CPU:" + bundle.getString("CPU_USAGE")!!,
            "RES:" + bundle.getInt("VIDEO_WIDTH") + "*" + bundle.getInt("VIDEO_HEIGHT"),
            "SPD:" + bundle.getInt("NET_SPEED") + "Kbps",
            "JIT:" + bundle.getInt("NET_JITTER"),
            "FPS:" + bundle.getInt("VIDEO_FPS"),
            "GOP:" + bundle.getInt("VIDEO_GOP") + "s",
            "ARA:" + bundle.getInt("AUDIO_BITRATE") + "Kbps",
            "QUE:" + bundle.getInt("AUDIO_CACHE") + "|" + bundle.getInt("VIDEO_CACHE") + "," + bundle.getInt("V_SUM_CACHE_SIZE") + "," + bundle.getInt("V_DEC_CACHE_SIZE") + "|" + bundle.getInt("AV_RECV_INTERVAL") + "," + bundle.getInt("AV_PLAY_INTERVAL") + "," + String.format("%.1f", bundle.getFloat("AUDIO_CACHE_THRESHOLD")),
            "VRA:" + bundle.getInt("VIDEO_BITRATE") + "Kbps",
            "SVR:" + bundle.getString("SERVER_IP")!!,
            "AUDIO:" + bundle.getString("AUDIO_PLAY_INFO")!!
        )
        return str
    }
    /**
     * Creates the player with this view's context on first access and returns that same player
     * until release clears it, which is what the !! at each call site relies on.
     */
    private val livePlayer: TXLivePlayer?
        get() {
            if(player == null) {
                player = TXLivePlayer(context)
            }
            return player
        }

    /**
     * Applies a CACHE_STRATEGY value to config and pushes config to the player. A repeated value
     * returns early; an unknown value or a null config only updates the stored strategy. Example:
     * AUTO enables auto-adjust with minimum CACHE_TIME_FAST (1.0) and maximum CACHE_TIME_SMOOTH
     * (5.0), FAST pins both bounds to 1.0, and SMOOTH turns auto-adjust off with both bounds at
     * 5.0.
     */
    private fun setCacheStrategy(cacheStrategy: Int) {
        if (this.cacheStrategy == cacheStrategy) {
            return
        }
        this.cacheStrategy = cacheStrategy
        when (this.cacheStrategy) {
            CACHE_STRATEGY_FAST -> if (config != null) {
                config!!.setAutoAdjustCacheTime(true)
                config!!.setMaxAutoAdjustCacheTime(CACHE_TIME_FAST)
                config!!.setMinAutoAdjustCacheTime(CACHE_TIME_FAST)
                livePlayer!!.setConfig(config)
            }
            CACHE_STRATEGY_SMOOTH -> if (config != null) {
                config!!.setAutoAdjustCacheTime(false)
                config!!.setMaxAutoAdjustCacheTime(CACHE_TIME_SMOOTH)
                config!!.setMinAutoAdjustCacheTime(CACHE_TIME_SMOOTH)
                livePlayer!!.setConfig(config)
            }
            CACHE_STRATEGY_AUTO -> if (config != null) {
                config!!.setAutoAdjustCacheTime(true)
                config!!.setMaxAutoAdjustCacheTime(CACHE_TIME_SMOOTH)
                config!!.setMinAutoAdjustCacheTime(CACHE_TIME_FAST)
                livePlayer!!.setConfig(config)
            }
            else -> {
            }
        }
    }
    /**
     * Stores the choice for later setUpLive calls and returns the player's own result for the
     * change.
     */
    fun enableHardwareDecode(enable: Boolean): Boolean {
        hardwareDecode = enable
        return livePlayer!!.enableHardwareDecode(enable)
    }
    /**
     * Returns the EVT_MSG text from an event bundle, or an empty string when the bundle or that
     * key is missing.
     */
    fun getPlayEventDesc(bundle: Bundle?): String {
        var desc = ""
        if (bundle != null) {
            val msg = bundle.getString("EVT_MSG")
            if (msg != null) {
                desc = msg
            }
        }
        return desc
    }

    override fun onAudioVolumeEvaluationNotify(volume: Int) {
        onStateVolumeChanged(volume)
    }

    override fun onNetStatus(status: Bundle) {
    }

    /**
     * Routes each handled event code to its matching onState hook along with the event bundle; any
     * other code is ignored.
     */
    override fun onPlayEvent(type: Int, bundle: Bundle) {
        when (type) {
            2004 -> {
                onStatePlayBegin(bundle)
            }
            2007 -> {
                onStatePlayLoading(bundle)
            }
            2003 -> {
                onStateReceiveFirstIFrame(bundle)
            }
            2009 -> {
                onStateChangeResolution(bundle)
            }
            2011 -> {
                onStateChangeRotation(bundle)
            }
            -2301 -> {
                onStateNetDisconnectError(bundle)
            }
            2006 -> {
                onStatePlayEnd(bundle)
            }
            2012 -> {
                onStateGetMessage(bundle)
            }
            else -> {

            }
        }
    }

    /**
     * Checks isPlaying first so pause only acts while playing; resume below mirrors this and only
     * acts while not playing.
     */
    fun pause() {
        if (livePlayer!!.isPlaying) {
            livePlayer!!.pause()
        }
    }
    /**
     * Stops playback and calls onDestroy, then detaches the view and drops both player and config.
     * Any later call builds a new player through the getter, which has no listener or config until
     * setUpLive runs again.
     */
    fun release() {
        stop()
        onDestroy()

        config = null
        livePlayer!!.stopPlay(true)
        livePlayer!!.setPlayerView(null)
        player = null
    }

    fun resume() {
        if (!livePlayer!!.isPlaying) {
            livePlayer!!.resume()
        }
    }

    fun resumeLive() {
        livePlayer!!.resumeLive()

    }
    fun seek(time: Int) {
        livePlayer!!.seek(time)
    }

    fun setMute(isMute: Boolean) {
        livePlayer!!.setMute(isMute)
    }

    /**
     * Keeps the parent view, the remembered mode used by setUpLive and the live player in step;
     * setRenderRotation below does the same for rotation.
     */
    override fun setRenderMode(mode: Int) {
        super.setRenderMode(mode)
        renderMode = mode
        livePlayer!!.setRenderMode(mode)
    }
    override fun setRenderRotation(rota: Int) {
        super.setRenderRotation(rota)
        renderRotation = rota
        livePlayer!!.setRenderRotation(rota)
    }
    /**
     * Omitted render arguments default to the remembered values, so a call with only a URL keeps
     * the last mode and rotation.
     */
    fun setUpLive(
        liveUrl: String,
        renderMode: Int = this.renderMode,
        renderRota: Int = this.renderRotation
    ) {
        this.url = liveUrl
        this.renderMode = renderMode
        this.renderRotation = renderRota
        config = TXLivePlayConfig()
        // Resets the stored strategy so the early return in setCacheStrategy cannot skip the new
        // config; otherwise a second setUpLive would leave the fresh config without cache
        // settings.
        this.cacheStrategy = 0
        setCacheStrategy(CACHE_STRATEGY_AUTO)
        livePlayer!!.setPlayerView(this)
        livePlayer!!.setPlayListener(this)
        livePlayer!!.setAudioVolumeEvaluationListener(this)
        livePlayer!!.enableHardwareDecode(hardwareDecode)
        livePlayer!!.setRenderRotation(this.renderRotation)
        livePlayer!!.setRenderMode(this.renderMode)
        // Enabled after setCacheStrategy has already pushed config, which is why config is set on
        // the player once more below.
        config?.setEnableMessage(true)

        livePlayer!!.setConfig(config)
    }
    fun setVolume(mVolume: Int) {
        livePlayer!!.setVolume(mVolume)
    }
    fun start(): Boolean {
        val liveType =
            if (TextUtils.isEmpty(url)) 0 else if (url.startsWith("rtmp://")) 0 else if ((url.startsWith(
                    "http://"
                ) || url.startsWith("https://")) && url.endsWith(".flv")
            ) 1 else 0
        return livePlayer!!.startPlay(url, liveType) == 0
    }

    /**
     * Clears the play listener before stopping, so this view no longer receives play events or
     * passes them to its hooks.
     */
    fun stop() {
        livePlayer!!.stopRecord()
        livePlayer!!.setPlayListener(null)
        livePlayer!!.stopPlay(true)
    }
    /**
     * Passes the player's result code through unchanged.
     */
    fun switchStream(playUrl: String) : Int {
        return livePlayer!!.switchStream(playUrl)
    }


    /**
     * Empty hooks invoked from onPlayEvent and onAudioVolumeEvaluationNotify; subclasses override
     * only the ones they need.
     */
    open fun onStatePlayBegin(bundle: Bundle) { }

    open fun onStatePlayLoading(bundle: Bundle) {  }

    open fun onStateReceiveFirstIFrame(bundle: Bundle) { }
    open fun onStateChangeResolution(bundle: Bundle) { }
    open fun onStateNetDisconnectError(bundle: Bundle) { }
    open fun onStatePlayEnd(bundle: Bundle) { }
    open fun onStateGetMessage(bundle: Bundle) { }

    open fun onStateChangeRotation(bundle: Bundle) {

    }
    open fun onStateVolumeChanged(volume: Int) { }


    /**
     * Strategy ids accepted by setCacheStrategy, and the cache time bounds it passes to the play
     * config.
     */
    companion object {
        // 快速
        const val CACHE_STRATEGY_FAST = 1

        // 平滑
        const val CACHE_STRATEGY_SMOOTH = 2

        // 自动
        const val CACHE_STRATEGY_AUTO = 3
        const val CACHE_TIME_FAST = 1.0f
        const val CACHE_TIME_SMOOTH = 5.0f
    }


}
