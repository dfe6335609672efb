package com.lorroro.m.ui.live.floatView.system

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import com.lorroro.m.ui.live.LiveActivity

/**
 * Shows the live float window (LiveFloatView) when a page leaves or sits beside a live room, and
 * takes it down again once a live room comes to the front, where the room plays the stream itself.
 */
class LiveFloatWindowCallbacks : Application.ActivityLifecycleCallbacks {

    private val floatTag = LiveFloatView::class.java.simpleName

    /**
     * Leaving the live room: shows the room's stream in the float window and hands the callback
     * whether it is shown. The callback answers whether the window stays; on false it is removed.
     */
    fun requestShowFloatView(activity: Activity, path: String, roomId: Int, desc: String, callback: (Boolean) -> Boolean) {
        val shown = addLiveFloatView(activity, path, roomId, desc)
        if (!callback(shown) && shown) {
            FloatViewManager.getInstance().removeFloatView(floatTag)
        }
    }

    /**
     * A page that names a running live (the article detail) shows its stream in the float window.
     */
    fun showLive(activity: Activity, pullUrl: String?, roomId: Int, desc: String?, callback: (Boolean?) -> Boolean) {
        val shown = addLiveFloatView(activity, pullUrl ?: "", roomId, desc ?: "")
        if (!callback(shown) && shown) {
            FloatViewManager.getInstance().removeFloatView(floatTag)
        }
    }

    private fun addLiveFloatView(activity: Activity, playUrl: String, roomId: Int, desc: String): Boolean {
        // The window is a system overlay: without the user's leave to draw over apps nothing shows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity)) {
            return false
        }
        val manager = FloatViewManager.getInstance()
        if (manager.getFloatView(activity, floatTag) != null) {
            manager.removeFloatView(floatTag)
        }
        val floatView = LiveFloatView()
        floatView.setSavedStateCompat(Bundle().apply {
            putString("args_play_url", playUrl)
            putString("args_play_desc", desc)
            putInt("args_room_id", roomId)
        })
        return manager.addFloatView(activity, floatView)
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is LiveActivity && FloatViewManager.isCreated) {
            FloatViewManager.getInstance().removeFloatView(floatTag)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
