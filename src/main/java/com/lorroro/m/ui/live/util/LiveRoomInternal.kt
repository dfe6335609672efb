/*
 * Combines one shared live-stream player, a per-instance camera or screen pusher and an IM session
 * into a single room object that a UI drives. Playback uses one TXLivePlayer kept in the companion
 * and shared by every instance, while each instance owns its own pusher and IM manager. IM traffic
 * arrives through the IMMessageListener overrides and is decoded here. dispatchEvent then posts it
 * to the main thread and calls the named listener method by reflection. login3 must run before
 * joinGroup or any send, and startPreview must run before startPush, because each creates the
 * object the later call needs. Join-anchor requests keep one pending callback, guarded by a
 * timeout on the main handler.
 */
package com.lorroro.m.ui.live.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Surface
import android.view.View
import com.entity.LiveCommonJson
import com.entity.LiveCommonJson.JoinAnchorRequest
import com.entity.LiveCommonJson.JoinAnchorResponse
import com.entity.LiveCommonJson.ManagerInfo
import com.entity.LiveCommonJson.UserInfo
import com.entity.LiveIMUserInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.lorroro.m.ui.live.util.IMMessageMgr.IMCallback
import com.lorroro.m.ui.live.util.IMMessageMgr.IMMessageListener
import com.lorroro.mobile.utils.AppConstants
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.liteav.beauty.TXBeautyManager
import com.tencent.rtmp.ITXLivePlayListener
import com.tencent.rtmp.ITXLivePushListener
import com.tencent.rtmp.TXLivePlayConfig
import com.tencent.rtmp.TXLivePlayer
import com.tencent.rtmp.TXLivePushConfig
import com.tencent.rtmp.TXLivePusher
import com.tencent.rtmp.ui.TXCloudVideoView
import java.lang.reflect.InvocationTargetException

class LiveRoomInternal(context: Context) : IMMessageListener {
    /**
     * Created lazily on first use. initPlayer and startPlay install it on the shared player, so
     * player events reach whichever instance installed it last.
     */
    private val playListener: ITXLivePlayListener by lazy {
        object : ITXLivePlayListener {
            override fun onPlayEvent(event: Int, param: Bundle) {
                when (event) {
                    -2301 -> {
                        // Forwarded as onError with a pull-failure message that embeds the SDK's
                        // EVT_MSG text, plus the raw Bundle. This is the four-argument shape the
                        // listener's onError method receives.
                        dispatchEvent(
                            listener,
                            "onError",
                            event,
                            "[LivePlayer] 拉流失败[" + param.getString("EVT_MSG") + "]",
                            param
                        )
                    }

                    2009 -> {
                        // Width and height default to 0 when the Bundle lacks EVT_PARAM1 or
                        // EVT_PARAM2.
                        val width: Int = param.getInt("EVT_PARAM1", 0)
                        val height: Int = param.getInt("EVT_PARAM2", 0)
                        // Called directly rather than through dispatchEvent, so it runs on the
                        // thread that delivered the player event, not on the main handler.
                        listener?.onSizeChanged(width, height)
                    }

                    else -> {
                    }
                }
            }

            /**
             * Network status reports from the player are ignored.
             */
            override fun onNetStatus(status: Bundle) {
            }
        }
    }

    /**
     * Nulled by release, after which login3 returns without doing anything.
     */
    private var appContext: Context? = context.getApplicationContext()
    /**
     * Holds one of the STATE_* values. startPlay sets it to playing, initPusher sets it to pushing
     * when screenCapture is true, and exitRoom sets it back to idle. setHighQualityMode and
     * exitRoom branch on it.
     */
    private var state: Int = STATE_IDLE
    /**
     * Main-looper handler used for every listener dispatch and for the join timeout. It is null
     * after release, and then dispatchEvent and postToMain drop their work.
     */
    private var mainHandler: Handler? = null
    private var listener: LiveRoomListener? = null
    /**
     * Only filled by the instance that creates the shared player; other instances leave it null.
     */
    private var playConfig: TXLivePlayConfig? = null
    private var pusher: TXLivePusher? = null
    private var imManager: IMMessageMgr? = null
    private var selfInfo: LiveIMUserInfo? = null
    private var groupId: String = ""

    /**
     * Last quality passed to startPush, restored by setHighQualityMode(false). It stays
     * INVALID_QUALITY (-1) until a push starts.
     */
    private var savedVideoQuality: Int = INVALID_QUALITY

    /**
     * Remembered so restartPlay can start the same stream again.
     */
    private var playUrl: String = ""

    /**
     * At most one join request awaits an answer. A new requestJoinAnchor replaces it, and a reply,
     * a send error or the timeout clears it.
     */
    private var pendingJoinCallback: LiveRoomListener.RequestJoinAnchorCallback? = null
    /**
     * Built once and reused, so removeCallbacks can cancel the previously posted timeout by
     * identity.
     */
    private var joinTimeoutTask: Runnable? = null

    /**
     * Set by startPlay and combined with fillMode in setRenderMode.
     */
    private var renderMirror: Boolean = false
    private val defaultRenderMode: Int = 1
    private val gson: Gson by lazy { GsonFactory.getSingletonGson() }

    private val SOURCE_CAMERA: Int = 0
    /**
     * Decides in stopPush whether the camera preview or the screen capture is stopped.
     */
    private var videoSource: Int = SOURCE_CAMERA

    /**
     * Read by initPusher, so a change takes effect at the next startPreview.
     */
    private var rotationEnabled = true

    init {
        initPlayer(context)
    }

    private fun initPlayer(context: Context) {
        // Built from the application context's main looper, so dispatches land on the UI thread
        // whatever thread constructs the room.
        this.mainHandler = Handler(context.getApplicationContext().getMainLooper())

        // The player lives in the companion, so only the first instance, or the first after
        // stopAndRelease, builds and configures it. Later instances reuse it as it is.
        if (sharedPlayer == null) {
            this.playConfig = TXLivePlayConfig()
            // Cache time adapts automatically between the minimum of 1 and the maximum of 5 set
            // below.
            this.playConfig!!.setAutoAdjustCacheTime(true)
            this.playConfig!!.setMinAutoAdjustCacheTime(1f)
            this.playConfig!!.setMaxAutoAdjustCacheTime(5f)
            sharedPlayer = TXLivePlayer(context)
            sharedPlayer!!.setConfig(this.playConfig)
            sharedPlayer!!.setRenderMode(defaultRenderMode)
            sharedPlayer!!.setPlayListener(this.playListener)
        }
    }

    fun setListener(listener: LiveRoomListener?) {
        this.listener = listener
    }

    /**
     * Adds or removes the IM manager's listeners without logging out. It does nothing before
     * login3 or after logout2.
     */
    fun setImActive(active: Boolean) {
        if (active) {
            if (this.imManager != null) {
                this.imManager!!.addListeners()
            }
        } else {
            if (this.imManager != null) {
                this.imManager!!.removeMessageListener()
            }
        }
    }

    fun setRenderMode(fillMode: Boolean) {
        // The result is 0 when fillMode equals renderMirror and 1 otherwise. Fill with mirror
        // gives 0, fill without mirror gives 1, no fill without mirror gives 0, and no fill with
        // mirror gives 1.
        var renderMode = 1
        if (fillMode) {
            if (renderMirror) {
                renderMode = 0
            }
        } else {
            if (!renderMirror) {
                renderMode = 0
            }
        }

        // Without a shared player the computed mode is discarded.
        if (sharedPlayer != null) {
            sharedPlayer!!.setRenderMode(renderMode)
        }
    }

    fun startPlay(view: TXCloudVideoView, playUrl: String, mirror: Boolean, fillMode: Boolean) {
        // An empty URL returns before any field changes, so the previous URL, mirror flag and
        // state stay in place.
        if (TextUtils.isEmpty(playUrl)) {
            return
        }
        this.renderMirror = mirror
        this.playUrl = playUrl
        this.state = STATE_PLAYING
        // Reads the renderMirror assigned just above, so it must come after that assignment.
        setRenderMode(fillMode)
        if (sharedPlayer != null) {
            // Reclaims the shared player's events for this instance in case another instance
            // installed its own listener.
            sharedPlayer!!.setPlayListener(playListener)
            sharedPlayer!!.setPlayerView(view)
            sharedPlayer!!.startPlay(
                playUrl,
                if (!TextUtils.isEmpty(playUrl) && !playUrl.startsWith("rtmp://") && (playUrl.startsWith(
                        "http://"
                    ) || playUrl.startsWith("https://")) && playUrl.endsWith(".flv")
                ) 1 else 0
            )
        }
    }

    /**
     * Pauses both the player and the pusher, including the pusher's background music. resumeStream
     * reverses each of these calls.
     */
    fun pauseStream() {
        if (sharedPlayer != null) {
            sharedPlayer!!.pause()
        }
        if (pusher != null) {
            pusher!!.pausePusher()
            pusher!!.pauseBGM()
        }
    }

    fun resumeStream() {
        if (sharedPlayer != null) {
            sharedPlayer!!.resume()
        }
        if (pusher != null) {
            pusher!!.resumePusher()
            pusher!!.resumeBGM()
        }
    }

    /**
     * Stops playback and detaches the view, but keeps the shared player so it can be reused.
     */
    fun stopPlayer() {
        if (sharedPlayer != null) {
            sharedPlayer!!.stopPlay(true)
            sharedPlayer!!.setPlayerView(null)
        }
    }

    /**
     * Replays the URL saved by the last instance startPlay into the view already attached. Render
     * mode and listener are left as they are.
     */
    fun restartPlay() {
        if (sharedPlayer != null) {
            sharedPlayer!!.stopPlay(true)
        }
        if (sharedPlayer != null) {
            sharedPlayer!!.startPlay(
                playUrl,
                if (!TextUtils.isEmpty(playUrl) && !playUrl.startsWith("rtmp://") && (playUrl.startsWith(
                        "http://"
                    ) || playUrl.startsWith("https://")) && playUrl.endsWith(".flv")
                ) 1 else 0
            )
        }
    }

    /**
     * initPusher must run first because it creates the pusher that the preview starts on. The view
     * is made visible before rendering begins.
     */
    fun startPreview(isFrontCamera: Boolean, view: TXCloudVideoView?, screenCapture: Boolean = true) {
        initPusher(isFrontCamera, screenCapture)
        if (pusher != null) {
            if (view != null) {
                view.visibility = View.VISIBLE
            }
            pusher!!.startCameraPreview(view)
        }
        // Recorded so stopPush later stops the camera preview rather than a screen capture.
        videoSource = SOURCE_CAMERA
    }

    fun stopCameraPreview() {
        if (pusher != null) {
            pusher!!.stopCameraPreview(false)
        }
    }

    /**
     * Reuses an existing pusher but replaces its config and push listener on each call. A callback
     * set earlier by startPush is therefore lost until startPush runs again.
     */
    private fun initPusher(isFrontCamera: Boolean, screenCapture: Boolean = true) {
        if (pusher == null) {
            pusher = TXLivePusher(appContext)
        }
        // State becomes pushing only when screenCapture is true; with false it keeps its previous
        // value.
        if (screenCapture) {
            state = STATE_PUSHING
        }

        if (pusher != null) {
            val config = TXLivePushConfig()
            config.setFrontCamera(isFrontCamera)

            // Uses rotationEnabled as it is at this moment; later changes need another initPusher.
            config.enableScreenCaptureAutoRotate(rotationEnabled)

            config.setPauseFlag(3)

            pusher!!.setConfig(config)
        }

        // The fresh listener has no callback until startPush sets one. Events in between are
        // dropped by dispatchEvent's null check.
        pushListener = PushListener()
        if (pusher != null) {
            pusher!!.setPushListener(pushListener)
        }
    }

    /**
     * Edits the config object the pusher returns. It does nothing when no pusher exists.
     */
    fun setPauseImage(bg: Bitmap) {
        if (pusher != null) {
            val config = pusher!!.getConfig()
            if (config != null) {
                config.setPauseImg(bg)
            }
        }
    }

    fun setOrientation(activity: Activity?) {
        if (activity == null) {
            return
        }
        // A rotation value not listed below keeps this default of 1.
        var homeOrientation = 1
        when (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            Surface.ROTATION_0 -> homeOrientation = 1
            Surface.ROTATION_90 -> homeOrientation = 0
            Surface.ROTATION_180 -> homeOrientation = 3
            Surface.ROTATION_270 -> homeOrientation = 2
            else -> {}
        }

        if (pusher != null) {
            // Render rotation is reset to 0, then the config is applied again so the pusher picks
            // up the new home orientation.
            pusher!!.setRenderRotation(0)
        }
        if (pusher != null) {
            var config = pusher!!.getConfig()
            if (config != null) {
                config.setHomeOrientation(homeOrientation)
            }
            pusher!!.setConfig(config)
        }
    }

    /**
     * Wraps r in another Runnable and posts it. A null runnable, or a null handler after release,
     * means nothing runs.
     */
    private fun postToMain(r: Runnable?) {
        if (r == null) {
            return
        }
        val workHandler = mainHandler
        workHandler?.post(Runnable { r.run() })
    }

    /**
     * Replaced by initPusher and nulled by stopPush; startPush needs it to be non-null.
     */
    private var pushListener: PushListener? = null

    /**
     * An inner class, so its dispatchEvent calls go through the enclosing room's main handler.
     */
    private inner class PushListener : ITXLivePushListener {
        /**
         * Receives the events below; it stays null until startPush sets it.
         */
        private var callback: Callback? = null

        fun setCallback(callback: Callback?) {
            this.callback = callback
        }

        override fun onPushEvent(eventCode: Int, bundle: Bundle?) {
            when (eventCode) {
                // Success and warning return early, and the error cases reach the end of the when,
                // so each event dispatches at most once.
                1002 -> {
                    dispatchEvent(callback, "onSuccess")
                    return
                }

                1101 -> {
                    // The warning text says upload bandwidth is insufficient and suggests asking
                    // the user to improve the network.
                    dispatchEvent(callback, "onWarning", eventCode, "上行网速不够用，建议提示用户改善当前的网络环境")
                    return
                }

                -1301 -> {
                    // Each error case dispatches onError with a fixed message naming the failed
                    // step. The two network-disconnect codes share one message.
                    dispatchEvent(callback, "onError", eventCode, "[LivePusher] 推流失败[打开摄像头失败]")
                }

                -1302 -> {
                    dispatchEvent(callback, "onError", eventCode, "[LivePusher] 推流失败[打开麦克风失败]")
                }

                -1308 -> {
                    dispatchEvent(callback, "onError", eventCode, "[LivePusher] 推流失败[录屏启动失败]")
                }

                -1307 -> {
                    dispatchEvent(callback, "onError", eventCode, "[LivePusher] 推流失败[网络断开]")
                }

                -1313 -> {
                    dispatchEvent(callback, "onError", eventCode, "[LivePusher] 推流失败[网络断开]")
                }

                else -> {
                }
            }
        }

        /**
         * Push network status reports are ignored.
         */
        override fun onNetStatus(bundle: Bundle?) {
        }
    }

    fun startPush(url: String, beautyLevel: Int, callback: Callback?) {
        // Posts to the main looper, so the pusher calls and any error callback happen on the UI
        // thread after this method has returned.
        Handler(appContext!!.getMainLooper()).post {
            if (pusher != null) {
                if (pushListener != null) {
                    // The callback is attached before startPusher so the pusher's first events
                    // reach it.
                    pushListener!!.setCallback(callback)

                    pusher!!.setVideoQuality(beautyLevel, false, false)
                    // Remembered for setHighQualityMode(false).
                    savedVideoQuality = beautyLevel

                    val result = pusher!!.startPusher(url)
                    // Only a -5 return is reported, mapped to ERR_LICENSE. Any other result is
                    // left to the push listener's events.
                    when (result) {
                        -5 -> {
                            if (callback != null) {
                                callback.onError(ERR_LICENSE, "[LiveRoom] 推流失败[license 校验失败]")
                            }
                        }
                    }
                } else {
                    // Both the missing-listener case and the missing-pusher case report
                    // ERR_PUSHER_NOT_INIT, telling the caller to start the preview first.
                    if (callback != null) {
                        callback.onError(ERR_PUSHER_NOT_INIT, "[LiveRoom] 推流失败[TXLivePusher未初始化，请确保已经调用startLocalPreview]")
                    }
                }
            } else {
                if (callback != null) {
                    callback.onError(ERR_PUSHER_NOT_INIT, "[LiveRoom] 推流失败[TXLivePusher未初始化，请确保已经调用startLocalPreview]")
                }
            }
        }
    }

    fun stopPush() {
        if (pusher != null) {
            // The listener is detached before stopping, so stop events do not reach the old
            // callback.
            pushListener = null
            pusher!!.setPushListener(null)
            if (videoSource == SOURCE_CAMERA) {
                pusher!!.stopCameraPreview(true)
            } else {
                pusher!!.stopScreenCapture()
            }
            pusher!!.stopPusher()
        }
        // Afterwards startPush reports ERR_PUSHER_NOT_INIT until startPreview creates a new
        // pusher.
        pusher = null
    }

    @Synchronized
    private fun stopScreenCaptureSafely() {
        if (pusher != null) {
            pusher!!.stopScreenCapture()
        }
    }

    fun switchCamera() {
        if (pusher != null) {
            pusher!!.switchCamera()
        }
    }

    /**
     * Returns null when there is no pusher, letting callers tell "no pusher" apart from "not
     * pushing".
     */
    fun isPushing(): Boolean? {
        return if (pusher != null) {
            pusher!!.isPushing()
        } else {
            null
        }
    }

    fun setHighQualityMode(mode: Boolean) {
        // Applies only while a pusher exists and state is pushing. true switches to quality 4 with
        // the second flag set; false restores the quality saved by startPush, if one was saved.
        if (pusher != null && state == STATE_PUSHING) {
            if (mode) {
                if (pusher != null) {
                    pusher!!.setVideoQuality(4, true, false)
                }
            } else {
                if (savedVideoQuality != INVALID_QUALITY && pusher != null) {
                    pusher!!.setVideoQuality(savedVideoQuality, false, false)
                }
            }
        }
    }

    /**
     * Returns the same shared player as the companion's getPlayer.
     */
    fun getPlayer(): TXLivePlayer? {
        return sharedPlayer
    }

    fun getPusher(): TXLivePusher? {
        return pusher
    }

    fun getBeautyManager(): TXBeautyManager {
        // Creates a bare pusher without config or push listener if none exists. A later
        // startPreview reuses it and adds both.
        if (pusher == null) {
            pusher = TXLivePusher(appContext)
        }
        return pusher!!.getBeautyManager()
    }

    fun restartPush(url: String, beautyLevel: Int, callback: Callback?) {
        if (pusher != null) {
            pusher!!.stopPusher()
        }
        // startPush posts its work, so the push restarts asynchronously after stopPusher has run
        // on the caller's thread.
        startPush(url, beautyLevel, callback)
    }

    fun joinGroup(groupId: String, callback: Callback?) {
        val im = imManager
        // groupId is stored even when there is no IM manager. In that case nothing is sent and
        // callback is never called.
        this.groupId = groupId

        im?.joinGroup(groupId, object : IMCallback {
            override fun onSuccess2(vararg args: Any?) {
                // Publishes the profile saved by login3 once the group is joined.
                im.setUserInfo(selfInfo?.nick, selfInfo?.avatar, selfInfo?.uid)
                // Called directly on the IM callback's thread, not through dispatchEvent.
                callback?.onSuccess()
            }

            override fun onError(code: Int, errInfo: String) {
                callback?.onError(code, "[IM] 进群失败[" + errInfo + ":" + code + "]")
            }
        })
    }

    fun exitRoom(callback: Callback?) {
        // Both branches quit the group, log out and clear the listener. A pushing room logs out
        // with autoReplay true, and any other state uses false.
        if (state == STATE_PUSHING) {
            imManager?.quitGroup(groupId, object : IMCallback {
                override fun onSuccess2(vararg args: Any?) {
                    logout2()
                    setListener(null)
                }

                override fun onError(code: Int, errInfo: String) {
                    logout2()
                    setListener(null)
                }
            })
        } else {
            imManager?.quitGroup(groupId, object : IMCallback {
                override fun onSuccess2(vararg args: Any?) {
                    logout2(false)
                    setListener(null)
                }

                override fun onError(code: Int, errInfo: String) {
                    logout2(false)
                    setListener(null)
                }
            })
        }
        // These steps run at once without waiting for the quit result, so callback receives
        // onSuccess whatever that result is. quitGroup has already read groupId before it is
        // cleared here.
        this.stopPush()
        this.state = STATE_IDLE
        this.groupId = ""
        dispatchEvent(callback, "onSuccess")
    }

    fun release() {
        // Only the context and pending main-thread work are dropped here; the pusher, the IM
        // session and the shared player keep running.
        appContext = null
        if (mainHandler != null) {
            mainHandler!!.removeCallbacksAndMessages(null)
        }
        mainHandler = null
        pendingJoinCallback = null
        // After removeCallbacksAndMessages the old task is gone, and the next requestJoinAnchor
        // builds a new one.
        joinTimeoutTask = null
    }

    fun login3(userInfo: LiveIMUserInfo, callback: Callback?) {
        if (appContext == null) {
            return
        }

        // The IM manager is created once and registers this room as its message listener; a later
        // login3 reuses it until logout2 drops it.
        if (imManager == null) {
            imManager = IMMessageMgr(appContext)
            imManager!!.setMessageListener(this)
        }

        selfInfo = userInfo

        if (userInfo != null) {
            // IM login takes the saved identity and the app id, and its outcome reaches callback
            // through LiveRoomImCallback.
            imManager?.init(userInfo.identifier, userInfo.user_sig, AppConstants.IM_SDK_APP_ID, LiveRoomImCallback(this, callback))
        }
    }

    /**
     * Detaches this room before logging out so no further IM events arrive, then drops the manager
     * so the next login3 builds a new one.
     */
    fun logout2(autoReplay: Boolean = true) {
        if (imManager != null) {
            imManager!!.setMessageListener(null)
            imManager!!.logout(autoReplay)
        }
        imManager = null
    }

    /**
     * Sends this user's profile to the group with cmd set to type and firstSend set to 1 or 0.
     * Nothing is sent before login3 has stored selfInfo.
     */
    fun sendUserInfo(firstSend: Boolean, type: String, callback: Callback) {
        val im = imManager
        val info = selfInfo
        if (info != null) {
            var json = im?.buildUserInfoJson(info.uid, info.nick, info.avatar)
            if (json != null) {
                json.cmd = type
                json.data.firstSend = if (firstSend) 1 else 0
            }

            // The TypeToken keeps the generic UserInfo type for serialization.
            val message = gson.toJson(json, object : TypeToken<LiveCommonJson<UserInfo?>?>() {}.type)
            im?.sendGroupMessage(message, object : IMCallback {
                override fun onSuccess2(vararg args: Any?) {
                    dispatchEvent(callback, "onSuccess")
                }

                override fun onError(code: Int, errInfo: String) {
                    dispatchEvent(callback, "onError", code, "[IM] 消息发送失败[" + errInfo + ":" + code + "]")
                }
            })

        }
    }

    /**
     * Only affects pushers configured after the change.
     */
    protected fun setRotationEnabled(rotationEnabled: Boolean) {
        this.rotationEnabled = rotationEnabled
    }

    protected fun isRotationEnabled(): Boolean {
        return rotationEnabled
    }

    /**
     * Does nothing unless login3 has stored selfInfo and an IM manager exists. Results reach
     * callback on the main thread.
     */
    fun sendTextMessage(message: String, type: String, callback: Callback) {
        val im = imManager
        val info = selfInfo
        if (info != null && im != null) {
            im.sendUserMessage(info.uid, info.nick, info.avatar, type, message, object : IMCallback {
                override fun onSuccess2(vararg args: Any?) {
                    dispatchEvent(callback, "onSuccess")
                }

                override fun onError(code: Int, errInfo: String) {
                    dispatchEvent(callback, "onError", code, "[IM] 消息发送失败[" + errInfo + ":" + code + "]")
                }
            })
        }
    }

    /**
     * Sends a "request" link message to anchorId; the reply is handled in handleJoinAnchorMessage.
     * The callback receives at most one of onAccepted, onRejected, onError or onTimeout, and any
     * exception while building or sending is swallowed.
     */
    fun requestJoinAnchor(anchorId: String, reasonStr: String, callback: LiveRoomListener.RequestJoinAnchorCallback) {
        try {
            val json = LiveCommonJson<JoinAnchorRequest?>()
            json.cmd = "anchorMsg"
            val request = JoinAnchorRequest()
            request.linkType = "request"
            request.groupID = groupId
            request.uid = selfInfo?.uid
            request.nick = selfInfo?.nick
            request.avatar = selfInfo?.avatar
            request.reason = reasonStr

            json.data = request

            // Replaces any earlier pending callback, which then gets no answer.
            pendingJoinCallback = callback

            if (joinTimeoutTask == null) {
                joinTimeoutTask = Runnable {
                    if (pendingJoinCallback != null) {
                        pendingJoinCallback!!.onTimeout()
                    }
                    pendingJoinCallback = null
                }
            }
            // Removing the task first restarts the REQUEST_TIMEOUT_MS countdown (60000 ms) for
            // this request instead of stacking a second timeout.
            if (mainHandler != null) {
                mainHandler!!.removeCallbacks(joinTimeoutTask!!)
            }
            if (mainHandler != null) {
                mainHandler!!.postDelayed(joinTimeoutTask!!, REQUEST_TIMEOUT_MS)
            }
            val message =
                gson.toJson(json, object : TypeToken<LiveCommonJson<JoinAnchorRequest?>?>() {}.type)
            if (imManager != null) {
                // A send failure is reported on the main thread and clears the pending callback.
                // The timeout task stays posted and later finds nothing to call.
                imManager!!.sendC2CMessage(anchorId, message, object : IMCallback {
                    override fun onSuccess2(vararg args: Any?) {}

                    override fun onError(errCode: Int, errInfo: String?) {
                        postToMain(Runnable {
                            if (pendingJoinCallback != null) {
                                pendingJoinCallback!!.onError(errCode, "连麦请求失败")
                            }
                            pendingJoinCallback = null
                        })
                    }
                })
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Replies to a requester with the result "agree" or "disagree", the strings that
     * handleJoinAnchorMessage matches on the receiving side. Send results are ignored.
     */
    fun respondJoinAnchor(userId: String, agree: Boolean, reason: String) {
        val json = LiveCommonJson<JoinAnchorResponse?>()
        json.cmd = "anchorMsg"
        val response = JoinAnchorResponse()
        response.linkType = "response"
        response.result = if (agree) "agree" else "disagree"

        response.reason = reason
        response.groupID = groupId

        json.data = response

        val message =
            GsonFactory.getSingletonGson().toJson(json, object : TypeToken<LiveCommonJson<JoinAnchorResponse?>?>() {}.type)
        if (imManager != null) {
            imManager!!.sendC2CMessage(userId, message, object : IMCallback {
                override fun onSuccess2(vararg args: Any?) {}

                override fun onError(errCode: Int, errInfo: String?) {}
            })
        }
    }

    /**
     * Sends the listener a debug line and then reports the room as destroyed, with the group id.
     */
    override fun onGroupDismissed2(groupID: String) {
        dispatchEvent(listener, "onDebugLog", "[LiveRoom] onGroupDestroyed called , group id is $groupID")
        dispatchEvent(listener, "onRoomDestroy", groupID)
    }

    /**
     * Uses the same four-argument onError shape as player errors, with an empty Bundle, so the one
     * reflective onError method handles both.
     */
    override fun onForceOffline() {
        dispatchEvent(
            listener,
            "onError",
            ERR_FORCE_OFFLINE,
            "IM 被强制下线[请确保已经不要多端登录]",
            Bundle()
        )
    }

    override fun onMuteChanged(subGroup: Boolean, friends: String?) {
        dispatchEvent(listener, "onRecvForbidden", subGroup, friends)
    }

    override fun onMuteFailed() {
        dispatchEvent(listener, "onRecvForbiddenError")
    }

    /**
     * Forwards to checkMuteStatus, which passes its result to listener as an Int.
     */
    fun subscribeIdentifier(identifier: String, listener: ((Int) -> Unit)?) {
        imManager?.checkMuteStatus(identifier, listener)
    }

    fun allowIdentifier(identifier: String) {
        imManager?.muteMember(identifier)
    }

    fun unforbidIdentifier(identifier: String) {
        imManager?.setAdmin(identifier)
    }

    fun forbidIdentifier(identifier: String) {
        imManager?.unmuteMember(identifier)
    }

    /**
     * With no result arguments the listener gets onRecvGroupMembers(null). A first argument that
     * is a List is passed on as it is, and anything else is dropped.
     */
    fun queryGroupMembers() {
        imManager?.getGroupMemberList2(object : IMCallback {
            override fun onSuccess2(vararg args: Any?) {
                if (args.isEmpty()) {
                    // The cast makes the vararg an array holding one null rather than an empty
                    // array, so the reflective call gets one argument.
                    dispatchEvent(listener, "onRecvGroupMembers", null as Any?)
                } else {
                    val pager = args[0]
                    var data = if (pager is List<*>) pager else null
                    if (data != null) {
                        dispatchEvent(listener, "onRecvGroupMembers", data)
                    }
                }
            }

            override fun onError(code: Int, errInfo: String?) {
            }
        })
    }

    override fun onC2CMessage(grouped: String?, userId: String?, cmd: String?) {
    }

    override fun onAnchorMessage(userId: String?, cmd: String?, data: String?) {
        // Only "anchorMsg" commands from a non-empty sender are decoded; everything else is
        // ignored.
        if (TextUtils.equals(cmd, "anchorMsg") && !TextUtils.isEmpty(userId)) {
            handleJoinAnchorMessage(userId!!, data)
        }
    }

    /**
     * The same payload is parsed twice, once as JoinAnchorRequest and once as JoinAnchorResponse,
     * and each parse is matched on linkType. Only messages whose groupID equals the current
     * groupId are dispatched, and parse errors are swallowed.
     */
    private fun handleJoinAnchorMessage(identifier: String, data: String?) {
        if (TextUtils.isEmpty(data)) {
            return
        }

        try {
            val request = gson.fromJson(data, JoinAnchorRequest::class.java)
            if (request != null && TextUtils.equals(request.linkType, "request")) {
                // isJoinBlocked returns false, so this check never returns early.
                if (isJoinBlocked(0)) {
                    return
                }
                if (TextUtils.equals(request.groupID, groupId)) {
                    // The sender's IM identifier comes from the message envelope; the other fields
                    // come from the payload.
                    val requester = LiveIMUserInfo()
                    requester.uid = request.uid
                    requester.nick = request.nick
                    requester.avatar = request.avatar
                    requester.identifier = identifier
                    dispatchEvent(listener, "onRequestJoinAnchor", requester, request.reason)
                }
            }
            if (request != null && TextUtils.equals(request.linkType, "kickout")) {
                if (isJoinBlocked(0)) {
                    return
                }
                if (TextUtils.equals(request.groupID, groupId)) {
                    dispatchEvent(listener, "onKickoutJoinAnchor")
                }
            }
            if (request != null
                && (TextUtils.equals(request.linkType, "notifyPusherEnter")
                        || TextUtils.equals(request.linkType, "notifyPusherExit"))
            ) {
                if (TextUtils.equals(request.groupID, groupId)) {
                    val anchor = LiveIMUserInfo()
                    anchor.uid = request.uid
                    anchor.nick = request.nick
                    anchor.avatar = request.avatar
                    anchor.identifier = identifier
                    if (TextUtils.equals(request.linkType, "notifyPusherEnter")) {
                        dispatchEvent(listener, "onAnchorEnter", anchor)
                    } else {
                        dispatchEvent(listener, "onAnchorExit", anchor)
                    }
                }
            }

            // A request payload also goes through this parse, but its linkType is not "response",
            // so it is not handled here.
            val response = gson.fromJson(data, JoinAnchorResponse::class.java)
            if (response != null && TextUtils.equals(response.linkType, "response")) {
                if (isJoinBlocked(0)) {
                    return
                }
                if (TextUtils.equals(response.groupID, groupId)) {
                    if (TextUtils.equals(response.result, "agree")) {
                        // Answers run on the main handler, the same thread as the timeout
                        // runnable. Whichever runs first clears the pending callback, so a reply
                        // and the timeout cannot both fire it; each answer also cancels the
                        // timeout.
                        postToMain(Runnable {
                            if (pendingJoinCallback != null) {
                                pendingJoinCallback!!.onAccepted()
                            }
                            pendingJoinCallback = null
                            if (joinTimeoutTask != null && mainHandler != null) {
                                mainHandler!!.removeCallbacks(joinTimeoutTask!!)
                            }
                        })
                    } else if (TextUtils.equals(response.result, "disagree")) {
                        postToMain(Runnable {
                            if (pendingJoinCallback != null) {
                                pendingJoinCallback!!.onRejected(response.reason)
                            }
                            pendingJoinCallback = null
                            if (joinTimeoutTask != null && mainHandler != null) {
                                mainHandler!!.removeCallbacks(joinTimeoutTask!!)
                            }
                        })
                    } else {
                        // Any other result reports ERR_UNKNOWN_REQUEST.
                        postToMain(Runnable {
                            if (pendingJoinCallback != null) {
                                pendingJoinCallback!!.onError(ERR_UNKNOWN_REQUEST, "无法识别的请求")
                            }
                            pendingJoinCallback = null
                            if (joinTimeoutTask != null && mainHandler != null) {
                                mainHandler!!.removeCallbacks(joinTimeoutTask!!)
                            }
                        })
                    }
                }
            }
        } catch (ignore: Exception) {
        }
    }

    /**
     * Returns false for any input, so no join message is blocked.
     */
    private fun isJoinBlocked(timestamp: Long): Boolean {
        return false
    }

    /**
     * Tells anchorId that this user entered; the receiver dispatches onAnchorEnter when its
     * groupId matches. Send results are ignored.
     */
    fun sendNotifyEnter(anchorId: String) {
        val json = LiveCommonJson<JoinAnchorRequest?>()
        json.cmd = "anchorMsg"
        val request = JoinAnchorRequest()
        request.linkType = "notifyPusherEnter"
        request.groupID = groupId
        request.uid = selfInfo?.uid
        request.nick = selfInfo?.nick
        request.avatar = selfInfo?.avatar

        json.data = request

        val message = gson.toJson(json, object : TypeToken<LiveCommonJson<JoinAnchorRequest?>?>() {}.type)
        if (imManager != null) {
            imManager!!.sendC2CMessage(anchorId, message, object : IMCallback {
                override fun onSuccess2(vararg args: Any?) {}

                override fun onError(code: Int, errInfo: String?) {}
            })
        }
    }

    /**
     * The receiving side dispatches this as onAnchorExit when its groupId matches.
     */
    fun sendNotifyExit(anchorId: String) {
        val json = LiveCommonJson<JoinAnchorRequest?>()
        json.cmd = "anchorMsg"
        val request = JoinAnchorRequest()
        request.linkType = "notifyPusherExit"
        request.groupID = groupId
        request.uid = selfInfo?.uid
        request.nick = selfInfo?.nick
        request.avatar = selfInfo?.avatar

        json.data = request

        val message = gson.toJson(json, object : TypeToken<LiveCommonJson<JoinAnchorRequest?>?>() {}.type)
        if (imManager != null) {
            imManager!!.sendC2CMessage(anchorId, message, object : IMCallback {
                override fun onSuccess2(vararg args: Any?) {}

                override fun onError(code: Int, errInfo: String?) {}
            })
        }
    }

    /**
     * The receiver dispatches onKickoutJoinAnchor when its groupId matches.
     */
    fun sendKickout(anchorId: String) {
        val json = LiveCommonJson<JoinAnchorRequest?>()
        json.cmd = "anchorMsg"
        val request = JoinAnchorRequest()
        request.linkType = "kickout"
        request.groupID = groupId
        request.uid = selfInfo?.uid
        request.nick = selfInfo?.nick
        request.avatar = selfInfo?.avatar

        json.data = request

        val message = gson.toJson(json, object : TypeToken<LiveCommonJson<JoinAnchorRequest?>?>() {}.type)
        if (imManager != null) {
            imManager!!.sendC2CMessage(anchorId, message, object : IMCallback {
                override fun onSuccess2(vararg args: Any?) {}

                override fun onError(code: Int, errInfo: String?) {}
            })
        }
    }

    override fun onDebugLog(log: String?) {
    }

    override fun onConnected() {
    }

    override fun onMemberJoined(grouped: String?, friends: V2TIMGroupMemberInfo?) {
        val memberInfo = LiveIMUserInfo()
        memberInfo.identifier = friends?.userID
        memberInfo.avatar = friends?.faceUrl
        memberInfo.uid = friends?.nickName
        dispatchEvent(listener, "onAudienceExit", memberInfo)
    }

    /**
     * Sends customInfo as a group message with empty text. callback may be null, in which case
     * results are dropped.
     */
    fun sendCustomMessage(customInfo: String, type: String, callback: Callback?) {
        val im = imManager
        val info = selfInfo
        if (info != null && im != null) {
            im.sendGroupUserMessage(info.uid, info.nick, info.avatar, type, "", customInfo, object : IMCallback {
                override fun onSuccess2(vararg args: Any?) {
                    if (callback != null) {
                        dispatchEvent(callback, "onSuccess")
                    }
                }

                override fun onError(code: Int, errInfo: String) {
                    if (callback != null) {
                        dispatchEvent(callback, "onError", code, "[IM] 消息发送失败[" + errInfo + ":" + code + "]")
                    }
                }
            })
        }
    }

    override fun onCustomMessage(grouped: String?, userId: String?, data: LiveCommonJson<UserInfo?>?) {
        // The seven values are spread positionally into the listener's onRecvRoomTextMsg. A null
        // data turns the profile fields into nulls.
        dispatchEvent(
            listener,
            "onRecvRoomTextMsg",
            grouped,
            userId,
            data?.data?.uid,
            data?.data?.nick,
            data?.data?.avatar,
            data?.cmd,
            data?.data
        )
    }

    override fun onManagerMessage(grouped: String?, userId: String?, data: String?) {
        // Gson returns null for null input, so a message without data dispatches nothing.
        val managerInfo = gson.fromJson(data, ManagerInfo::class.java)
        if (managerInfo != null) {
            dispatchEvent(listener, "onRecvManagerMsg", managerInfo)
        }
    }

    override fun onMembersChanged(subGroup: String?, friends: ArrayList<V2TIMGroupMemberInfo>?) {
    }

    override fun onConnectionLost() {
    }

    override fun onRoomClosed() {
    }

    /**
     * Posts the call to the main handler, where invokeListener finds the method by name at run
     * time. The listener's method name and parameter count must match the arguments given. A null
     * receiver, an empty name or a released handler drops the event.
     */
    fun dispatchEvent(receiver: Any?, methodName: String?, vararg args: Any?) {
        if (receiver == null || methodName == null || methodName.length == 0) {
            return
        }
        if (mainHandler != null) {
            mainHandler!!.post(Runnable { invokeListener(receiver, methodName, args) })
        }
    }

    companion object PLAYER_HELPER {
        /**
         * Values of the room's state field.
         */
        const val STATE_IDLE: Int = 0
        const val STATE_PUSHING: Int = 1
        const val STATE_PLAYING: Int = 2
        /**
         * Marks savedVideoQuality as unset.
         */
        const val INVALID_QUALITY: Int = -1

        /**
         * Error codes passed to callbacks alongside the message text.
         */
        const val ERR_UNKNOWN_MODE = -2
        const val ERR_PUSHER_NOT_INIT = -3
        const val ERR_UNKNOWN_REQUEST = -4
        const val ERR_LICENSE = -5
        const val ERR_UNKNOWN_STATE = -6
        const val ERR_FORCE_OFFLINE = -7

        /**
         * Delay before a join request reports onTimeout: 60 seconds.
         */
        const val REQUEST_TIMEOUT_MS: Long = 60000

        /**
         * One player for the whole process, created by the first LiveRoomInternal and cleared by
         * stopAndRelease.
         */
        private var sharedPlayer: TXLivePlayer? = null

        // Calls the first declared method with the given name, searching up the class hierarchy.
        private fun invokeListener(receiver: Any, methodName: String, args: Array<out Any?>) {
            var targetClass: Class<*>? = receiver.javaClass
            while (targetClass != null) {
                for (method in targetClass.getDeclaredMethods()) {
                    if (method.getName() == methodName) {
                        try {
                            // copyOf makes a fresh array of the same size, which is spread into
                            // invoke. Only access and target exceptions are caught and printed.
                            method.invoke(receiver, *args.copyOf(args.size))
                        } catch (e: IllegalAccessException) {
                            e.printStackTrace()
                        } catch (e: InvocationTargetException) {
                            e.printStackTrace()
                        }
                        // Stops after the first method with that name, whether or not the call
                        // succeeded, so later overloads are never tried.
                        return
                    }
                }
                targetClass = targetClass.getSuperclass()
            }
        }

        /**
         * Stops playback, detaches the listener and drops the player, so the next constructor
         * creates and configures a new one.
         */
        fun stopAndRelease() {
            if (sharedPlayer != null) {
                sharedPlayer!!.stopPlay(false)
            }
            if (sharedPlayer != null) {
                sharedPlayer!!.setPlayListener(null)
            }
            sharedPlayer = null
        }

        fun getPlayer(): TXLivePlayer? {
            return sharedPlayer
        }

        /**
         * Equivalent to calling the constructor.
         */
        fun create(ctx: Context): LiveRoomInternal {
            return LiveRoomInternal(ctx)
        }

        /**
         * Unlike the instance startPlay, this leaves render mode, listener and saved URL unchanged
         * and only plays on the shared player. The play-type rule is the same.
         */
        fun startPlay(view: TXCloudVideoView, playUrl: String) {
            if (TextUtils.isEmpty(playUrl)) {
                return
            }
            if (sharedPlayer != null) {
                sharedPlayer!!.setPlayerView(view)
            }
            if (sharedPlayer != null) {
                sharedPlayer!!.startPlay(
                    playUrl,
                    if (!TextUtils.isEmpty(playUrl) && !playUrl.startsWith("rtmp://") && (playUrl.startsWith(
                            "http://"
                        ) || playUrl.startsWith("https://")) && playUrl.endsWith(".flv")
                    ) 1 else 0
                )
            }
        }
    }
}
