/*
 * Holds an album user's avatars, nickname, recommendation text, uid and follow flag as an Int.
 */
package com.lorroro.m.ui.trade.wikiList.bean

/**
 * is_follow_new is the only var, so it can change after construction.
 */
data class AlbumUserInfo(val avatar: String,
                         var is_follow_new: Int,
                         val nick: String,
                         val recommendation: String,
                         val small_avatar: String,
                         val uid: String)
