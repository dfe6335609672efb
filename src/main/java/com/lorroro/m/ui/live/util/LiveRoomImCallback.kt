/*
 * Turns IM success and error callbacks into dispatchEvent calls on a weakly held LiveRoomInternal,
 * passing the registered callback and an event name; once the room has been collected, events are
 * dropped.
 */
package com.lorroro.m.ui.live.util

import java.lang.ref.WeakReference

/**
 *  Forward [IM] event of [IMMessageMgr.IMCallback] to the registered callback through [LiveRoomInternal]
 *
 *  onSuccess
 *  onError
 */
class LiveRoomImCallback(liveRoom: LiveRoomInternal, private val callback: Callback?) :
    IMMessageMgr.IMCallback {

    private val liveRoomRef: WeakReference<LiveRoomInternal>? = WeakReference<LiveRoomInternal>(liveRoom)

    /**
     * Any values in objs are not forwarded.
     */
    override fun onSuccess2(vararg objs: Any) {
        liveRoomRef?.get()?.run {
            dispatchEvent(
                callback,
                "onSuccess"
            )
        }
    }

    override fun onError(errorCode: Int, errorInfo: String?) {
        liveRoomRef?.get()?.run {
            dispatchEvent(
                callback,
                "onError",
                errorCode,
                "[IM] 初始化失败[$errorInfo:$errorCode]"
            )
        }
    }
}
