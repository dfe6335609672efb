/*
 * Fills the decoration dialog's description with location, house status and move-in time.
 */
package com.lorroro.m.im.ui.chat

import com.entity.DecorationInfo

class SendDecorationViewCallback(private val info: DecorationInfo, private val fragment: NewChatFragment) : (String, String) -> Unit {

    override fun invoke(provinceName: String, cityName: String) {
        // checkin_time needs at least two comma-separated parts, so "a,b" becomes "a.b".
        val times = info.checkin_time.split(",")
        fragment.tvDecorationDialogDec.text = "$provinceName $cityName | ${info.houseStatus} | 预计${times[0]}.${times[1]}入驻"
    }

}
