/*
 * On success, uploads the sticker for the fragment's room through the live view model. On error,
 * removes the dragged view from the bubble and sticker layer.
 */
package com.lorroro.m.ui.live

import com.entity.LiveStickersInfo
import com.lorroro.m.ui.live.util.Callback

class StickersResultCallback internal constructor(private val stickers: Any?, private val fragment: LiveFragment) : Callback {
    override fun onNotice(code: Int, msg: String) {
        super.onNotice(code, msg)
    }

    override fun onSuccess() {
        (stickers as? LiveStickersInfo)?.let {
            fragment.mLiveViewModel.uploadSticker(fragment.mRoomId, it)
        }
    }

    override fun onError(errorCode: Int, errorInfo: String) {
        fragment.addBubbleAndStickersView.removeDragView(null)
    }
}
