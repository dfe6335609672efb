package com.lorroro.m.im.bean

/**
 * extInfo of a socket event: an alert (msgKey, content) or a change of unread counters
 * (unReadMsgNums, one per conversation key such as msg_p2p_12_34).
 */
class EventExt(
    var msgKey: String = "",
    var content: String = "",
    var unReadMsgNums: List<UnReadMsgNum> = emptyList()
) {
    /** Unread count of one conversation and the time (seconds) it was changed. */
    class UnReadMsgNum(var msgKey: String = "", var unReadNum: Int = 0, var mondify_time: Long = 0)
}
