/*
 * Immutable group summary holding last nick, last time string, title and user count.
 */
package com.entity

data class GroupInfo(val last_nick: String, val last_time: String, val title: String, val user_num: Int)
