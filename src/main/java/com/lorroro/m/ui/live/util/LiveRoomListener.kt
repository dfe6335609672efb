package com.lorroro.m.ui.live.util

import android.os.Bundle
import com.entity.LiveChatInfo
import com.entity.LiveCommonJson
import com.entity.LiveIMUserInfo

/**
 * What a live room tells its page: who enters and leaves, the room's text, custom and manager
 * messages, link-mic requests, forbidden state, the video size, errors and warnings.
 */
interface LiveRoomListener {

    fun onAnchorEnter(info: LiveIMUserInfo?)

    fun onAnchorExit(info: LiveIMUserInfo?)

    fun onAudienceEnter(info: LiveIMUserInfo?)

    fun onAudienceExit(info: LiveIMUserInfo?)

    fun onRequestJoinAnchor(info: LiveIMUserInfo?, groupId: String?)

    fun onKickoutJoinAnchor()

    fun onRecvRoomTextMsg(
        groupId: String?, identifier: String?, uid: String?, nick: String?,
        avatar: String?, type: String?, info: LiveCommonJson.UserInfo?
    )

    fun onRecvRoomCustomMsg(user_id: String?, imUserId: String?, id: String?, time: String?, desc: String?, extras: String?)

    fun onRecvManagerMsg(info: LiveCommonJson.ManagerInfo?)

    fun onRecvGroupMembers(list: List<LiveChatInfo>?)

    fun onRecvForbidden(isForbidden: Boolean, reason: String?)

    fun onRecvForbiddenError()

    fun onRoomDestroy(groupId: String?)

    fun onSizeChanged(width: Int, height: Int)

    fun onError(errCode: Int, errInfo: String?, msg: Bundle?)

    fun onWarning(code: Int, msg: String?, extras: Bundle?)

    fun onDebugLog(msg: String?)

    /**
     * The answer to a request to join the anchor's stream (link mic).
     */
    interface RequestJoinAnchorCallback {
        fun onAccepted()

        fun onRejected(reason: String?)

        fun onTimeout()

        fun onError(errCode: Int, errInfo: String?)
    }
}
