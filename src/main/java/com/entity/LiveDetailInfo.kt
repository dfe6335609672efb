/*
 * Holds one live-stream room: its host, stream URLs, titles and optional extras such as sharing,
 * banner, chest, host level and a platform popup. live_status holds one of the companion codes,
 * and a new room defaults to not started, with point at -1.
 */
package com.entity

/**
 * 视频直播内容
 */
class LiveDetailInfo(
    var live_user: HZUserInfo,
    var srt_url: String,
    var live_status: Int = 0,//0等待开播，1直播中，2直播结束，9已删除
    var pull_url: String,
    var play_url: String,
    var group_id: String,
    var room_title: String,
    var room_subtitle: String,
    var is_full_screen:Int = 0,
    var identifier: String = "",//房间号
    var share_info: ApiShareInfo? = null,//分享
    var banner: LiveBannerInfo? = null,//直播间banner活动
    var chest: ContentInfo? = null,//礼包（奖励）
    var point: Int = -1,//游览量
    var is_lianmai: Int = 0,//连麦默认0  开启1
    var hot: Int = 0,//热度，默认为0
    var column_identy: String = "",//专栏id
    var common_word: List<String> = arrayListOf(),//常用对话
    var level_info: LiveLevel? = null,//主播等级
    var pop_info: PopInfo? = null//平台弹窗
) {
    /**
     * Popup title and text; either may be null.
     */
    class PopInfo(
        val title: String?,
        val desc: String?
    )
    /**
     * Codes for live_status; the deleted state is 9, not 3.
     */
    companion object {
        const val STATUS_NOT_START = 0
        const val STATUS_LIVING = 1
        const val STATUS_FINISH = 2
        const val STATUS_DELTED = 9
    }
}
