/*
 * Holds a page of message entries and an integer is_over flag, zero by default.
 */
package com.lorroro.m.ui.main.model.entity

class SystemMsgEntity (var is_over : Int = 0, var msg_list : List<MsgListBean>? = null)
