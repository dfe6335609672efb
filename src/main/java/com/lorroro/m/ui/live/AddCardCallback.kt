/*
 * Reacts to the result of an operation on some content. On success it adds that content as a card
 * to the live fragment, and on failure it shows a toast.
 */
package com.lorroro.m.ui.live

import com.entity.ContentInfo
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.ui.live.util.Callback

class AddCardCallback internal constructor(private val content: Any?, private val fragment: LiveFragment) : Callback {
    override fun onNotice(code: Int, msg: String) {
        super.onNotice(code, msg)
    }

    override fun onSuccess() {
        // A null payload, or one that is not a ContentInfo, is ignored on success.
        if (content is ContentInfo) {
            fragment.addCard(content)
        }
    }

    override fun onError(errorCode: Int, errorInfo: String) {
        // Code 10017 shows the muted-by-host message. Every other code shows the generic message
        // asking the user to re-enter the room.
        when (errorCode) {
            10017 -> {
                //被禁止发言
                ToastUtil.showToastText(fragment.context, "你已被主播禁言")
                return
            }
            else -> //一般错误
                ToastUtil.showToastText(fragment.context, "操作失败，请重新进入直播间")
        }
    }
}
