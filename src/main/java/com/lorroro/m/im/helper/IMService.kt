/*
 * Receives IM socket callbacks and routes each incoming message to whichever activity is currently
 * resumed: the chat and message-tab screens get the message directly, while the homepage and most
 * other screens show a top-anchored snackbar with the sender's nick and avatar. Before any
 * display, it reads the voice and vibrate reminder flags synchronously from the DataStore. It then
 * plays the reminder only while the shared canNotify flag is true, and a 3000 ms countdown timer
 * restores that flag. Connection start and finish events are posted to GlobalLivedata as pairs
 * coded 2 and 1. The instance only becomes the socket client's listener once the ON_START
 * lifecycle event calls start.
 */
package com.lorroro.m.im.helper

import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.emptyPreferences
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.androidadvance.topsnackbar.TSnackbar
import com.entity.PushSystemBean
import com.hjq.gson.factory.GsonFactory
import com.lorroro.base.utils.LogUtils
import com.lorroro.component.DialogServiceHolder
import com.lorroro.device.DeviceInfo2
import com.lorroro.lib.datastore.HHZDataStoreCore
import com.lorroro.m.R
import com.lorroro.m.app.GlobalLivedata
import com.lorroro.m.app.JApplication
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.listener.IMMessageListener
import com.lorroro.m.im.socket.Client
import com.lorroro.m.im.ui.chat.ChatActivity
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.homepage.HomepageActivity
import com.lorroro.m.ui.live.LiveActivity
import com.lorroro.m.ui.main.msg.index.MessageTabActivity
import com.lorroro.mobile.utils.RemindUtils
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.lorroro.piclooker.imageloader.SimpleHhzImageView
import java.io.IOException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

/**
 * 监听IM消息
 */
class IMService : LifecycleObserver, IMMessageListener {
    /**
     * Shared by onMessageReceived, which clears it when a reminder window opens, and
     * throttleTimer.onFinish, which sets it back to true.
     */
    private var canNotify = true

    companion object {
        private const val TOAST_SHOW_DURATION_MILLS = 3000L
    }

    /**
     * Created lazily on first launch; Main is the default dispatcher, but most launches below
     * override it with IO.
     */
    private val scopeLazy = lazy { CoroutineScope(CoroutineName("Coroutine-HHZImService") + Dispatchers.Main) }

    private val coroutineScope get() = scopeLazy.value

    /**
     * Looks the platform dimen up by name; when the identifier is not found, getIdentifier returns
     * 0 and the height stays 0, so the snackbar sits at the very top.
     */
    private fun getStatusBarHeight(): Int {
        //SystemBar高度动态获取
        var statusBarHeight = 0
        val systemBarId = JApplication.getInstance().resources.getIdentifier("status_bar_height", "dimen", "android")
        if (systemBarId > 0) {
            statusBarHeight = JApplication.getInstance().resources.getDimensionPixelSize(systemBarId)
        }
        return statusBarHeight
    }

    /**
     * Interval equals the total duration, so onTick does no useful work; only onFinish matters,
     * re-enabling reminders 3000 ms after start().
     */
    private val throttleTimer = object : CountDownTimer(TOAST_SHOW_DURATION_MILLS, TOAST_SHOW_DURATION_MILLS) {
        override fun onTick(millisUntilFinished: Long) {

        }

        override fun onFinish() {
            canNotify = true
        }

    }


    private fun showMessageSnackbar(currentActivity: Activity, msg: Message) {
        // Messages with blockType 1 never get a snackbar; the same value also suppresses the sound
        // and vibration in onMessageReceived.
        if (msg.blockType == 1) {
            return
        }
        // Text is left empty because the content goes into the head_image and nick_name views
        // looked up inside the snackbar view.
        val snackbar = TSnackbar.make(currentActivity.window.decorView, "", TSnackbar.LENGTH_LONG)
        val snackbarView = snackbar.view as LinearLayout

        // Assumes the snackbar view's parent uses FrameLayout params; the top margin pushes it
        // below the status bar.
        val params: FrameLayout.LayoutParams = snackbarView.layoutParams as FrameLayout.LayoutParams
        params.topMargin = getStatusBarHeight()
        snackbarView.layoutParams = params //调整SnackBar的显示位置顶部

        val headImage: SimpleHhzImageView = snackbarView.findViewById<View>(R.id.head_image) as HhzImageView
        val nickName = snackbarView.findViewById<View>(R.id.nick_name) as TextView

        headImage.setRoundAsCircle(true)
        snackbarView.setBackgroundResource(R.mipmap.bg_im_message_toast)
        snackbarView.setOnClickListener {
            RouteNavigator.openHomepageTab(javaClass.simpleName, 1)
            snackbar.dismiss()
        }


        // The fallback nick stays when the body, ext or nick is null; the avatar is loaded only
        // when present.
        var userNick = "未知"
        if (msg.messageBody != null && msg.messageBody.ext != null) {
            userNick = msg.messageBody.ext?.nick ?: userNick
            msg.messageBody.ext?.avatar?.let {
                BaseHhzImageLoader.loadImage(headImage, it)
            }
        }
        nickName.text = userNick
        snackbar.show()
    }

    /**
     * Observers of GlobalLivedata receive code 2 here and code 1 from onFinish2.
     */
    override fun onStart() {
        coroutineScope.launch(Dispatchers.IO) {
            GlobalLivedata.instance.postValue(Pair(2, null))
        }
    }

    override fun onFinish2() {
        coroutineScope.launch(Dispatchers.IO) {
            GlobalLivedata.instance.postValue(Pair(1, null))
        }
    }

    @Throws(InterruptedException::class)
    override fun onMessageReceived(msg: Message) {
        val currentActivity = JApplication.getInstance().resumedActivity

        // OTHER body types and messages this side sent skip reminders and snackbars; only the
        // message-tab and chat screens are told, and any other screen ignores them.
        if (msg.bodytype == Message.Type.OTHER.ordinal || msg.msgdirection == Message.Direct.SEND.ordinal) {
            coroutineScope.launch(Dispatchers.IO) {
                when (currentActivity) {
                    is MessageTabActivity -> {
                        currentActivity.setIMReceivedMessage()
                    }
                    is ChatActivity -> {
                        currentActivity.setIMReceivedMessage(msg)
                    }
                }
            }
            return
        }


        var voiceRemind = false
        // Blocks the calling thread until the first DataStore snapshot arrives. An IOException
        // becomes empty preferences, so the flag stays false, and a missing context or store also
        // leaves it false. Other errors propagate, and a ClassCastException is rethrown as a
        // generic Exception.
        runBlocking {
            HHZDataStoreCore.appContextRef?.get()?.let { context ->
                HHZDataStoreCore.getDataStore2(context)?.data?.catch { e ->
                    if (e is IOException) {
                        emit(emptyPreferences())
                    } else {
                        throw e
                    }
                }?.first()?.let { preferences ->
                    voiceRemind = try {
                        preferences[booleanPreferencesKey("voice_remind_version2")] ?: false
                    } catch (e: ClassCastException) {
                        throw Exception("DataStore中存储的类型与传入的默认值类型不匹配，导致类型转换异常")
                    }
                }
            }
        }
        // Same blocking read as above, done a second time for the vibrate key.
        var shakeRemind = false
        runBlocking {
            HHZDataStoreCore.appContextRef?.get()?.let { context ->
                HHZDataStoreCore.getDataStore2(context)?.data?.catch { e ->
                    if (e is IOException) {
                        emit(emptyPreferences())
                    } else {
                        throw e
                    }
                }?.first()?.let { preferences ->
                    shakeRemind = try {
                        preferences[booleanPreferencesKey("shake_remind_version2")] ?: false
                    } catch (e: ClassCastException) {
                        throw Exception("DataStore中存储的类型与传入的默认值类型不匹配，导致类型转换异常")
                    }
                }
            }
        }

        val ctx = JApplication.getInstance().context
        val isForeground = DeviceInfo2.isAppInForeground(ctx)

        // Both flags have already been read even when this early return skips every reminder and
        // display.
        if (!isForeground || currentActivity == null) return

        // Example: messages at 0 s, 1 s and 3.5 s. The first starts the timer and plays the
        // reminder, the second is silent, and the third arrives after onFinish and plays again.
        // The timer starts before the blockType check, so a blocked message still uses up the
        // window.
        if (canNotify) {
            throttleTimer.start()
            canNotify = false
            if (msg.blockType != 1) {
                RemindUtils.remindByAudioAndVibrate(voiceRemind, shakeRemind)
            }
        }

        val currentActivityName = currentActivity::class.java.simpleName

        LogUtils.verboseFromContext(JApplication.getInstance().context, "app内收到一条信息")
        LogUtils.verboseFromContext(JApplication.getInstance().context, currentActivityName)

        // View work such as the snackbar and activity updates is done on Main.
        coroutineScope.launch(Dispatchers.Main) {
            when (currentActivity) {
                is HomepageActivity -> {
                    showMessageSnackbar(currentActivity, msg)
                }

                is ChatActivity -> {
                    currentActivity.setIMReceivedMessage(msg)
                }

                is MessageTabActivity -> {
                    currentActivity.setIMReceivedMessage()
                }
                else -> {
                    // No snackbar while a LiveActivity is creating a room.
                    if (currentActivity is LiveActivity) {
                        if (currentActivity.isCreateRoom) {
                            return@launch
                        }
                    }
                    // When canShowDialog returns true for this activity, the snackbar is skipped.
                    if (DialogServiceHolder.getDialogService().canShowDialog(currentActivity)) return@launch
                    showMessageSnackbar(currentActivity, msg)
                }
            }
        }
    }

    /**
     * The string is parsed as a JSON PushSystemBean on the IO dispatcher, and only the popup type
     * leads to a system dialog built from its extend field. Nothing is shown while a LiveActivity
     * is creating a room.
     */
    override fun onMessageFailed(string: String) {
        coroutineScope.launch(Dispatchers.IO) {
            val currentActivity = JApplication.getInstance().resumedActivity
            if (currentActivity is LiveActivity) {
                if (currentActivity.isCreateRoom) {
                    return@launch
                }
            }
            val systemBean = GsonFactory.getSingletonGson().fromJson(string, PushSystemBean::class.java)
            if (PushSystemBean.TYPE_POPUP == systemBean.type) {
                DialogServiceHolder.getDialogService().showSystemDialog(systemBean.extend)
            }

        }

    }

    /**
     * Until this runs on ON_START, Client has no reference to this instance, so no message
     * callbacks reach it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun start() {
        coroutineScope.launch(Dispatchers.Main) {
            // 监听IM消息
            Client.getInstance().messageListener = this@IMService
        }
    }
}
