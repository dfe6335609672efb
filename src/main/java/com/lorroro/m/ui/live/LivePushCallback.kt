package com.lorroro.m.ui.live

import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.ui.live.util.Callback
import java.lang.ref.WeakReference

/**
 * The anchor's stream push result. A failed push says so, as a failed start does; success needs
 * nothing more. The fragment is held weakly, like LiveLoginCallback does.
 */
class LivePushCallback(fragment: LiveFragment) : Callback {

    private val fragmentRef = WeakReference(fragment)

    override fun onSuccess() {
    }

    override fun onError(code: Int, errorInfo: String) {
        fragmentRef.get()?.context?.let { ToastUtil.showToastText(it, "开启直播失败") }
    }
}
