/*
 * Holds a send type, an open-chat flag, a message body and the recipient's user info. The nested
 * enum maps each send kind to an integer param.
 */
package com.lorroro.m.im.bean

import com.entity.HZUserInfo

class WebSendMessageEntity(
    var type : Int? = 0,
    var open_chat : Boolean? = false,
    var msg_body : MessageBody? = null,
    var to_user_info : HZUserInfo? = null
) {
    /**
     * 发送消息类型
     */
    enum class WebSendMessageType(val param: Int) {
        /**
         * 普通的发消息处理
         */
        NORMAL_SEND_MESSAGE(0),

        DEMAND_ANALYSIS_TOOLS(1);
    }
}
