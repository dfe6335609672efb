/*
 * Holds message extras, and every field has a default, so any can be left out.
 */
package com.lorroro.m.im.bean

data class MessageExt(var type: Int = 0, var data: String = "", var avatar: String = "", var usertype: String = "", var nick: String = "", var statSign: String = "")
