/*
 * Mutable holder for a list entry. It has eleven nullable strings, an is_new counter and a sender
 * of type HZUserInfo. Nothing is validated or derived here, so callers read and write the
 * properties directly.
 */
package com.lorroro.m.ui.main.model.entity

import com.entity.HZUserInfo

class MsgListBean {
    var id: String? = null
    var title: String? = null
    var detail: String? = null
    var html_detail: String? = null
    var remark: String? = null
    var float_text: String? = null
    var img: String? = null
    var link: String? = null
    var send_time: String? = null
    var msg_code: String? = null
    var statSign: String? = null

    /**
     * is_new is a non-null Int and starts at 0 rather than null. A missing value therefore reads
     * as 0.
     */
    var is_new: Int = 0

    var send_user_info: HZUserInfo? = null

    constructor()

    /**
     * All parameters have defaults (null, or 0 for is_new), so a call with only some named
     * arguments leaves the others at those defaults.
     */
    constructor(
        id: String? = null,
        title: String? = null,
        detail: String? = null,
        html_detail: String? = null,
        remark: String? = null,
        float_text: String? = null,
        img: String? = null,
        link: String? = null,
        send_time: String? = null,
        msg_code: String? = null,
        statSign: String? = null,
        is_new: Int = 0,
        send_user_info: HZUserInfo? = null
    ) {
        this.id = id
        this.title = title
        this.detail = detail
        this.html_detail = html_detail
        this.remark = remark
        this.float_text = float_text
        this.img = img
        this.link = link
        this.send_time = send_time
        this.msg_code = msg_code
        this.statSign = statSign
        this.is_new = is_new
        this.send_user_info = send_user_info
    }
}
