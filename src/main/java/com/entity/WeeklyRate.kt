/*
 * Holds one ranked user of a weekly listing, with avatars, follow status and recent photos.
 */
package com.entity

/**
 * Being a data class, equality and copy cover all fourteen properties; rank has no enforced range.
 */
data class WeeklyRate(val avatar: String,
                      val big_avatar: String,
                      val follow_status: Int,
                      val icon: String,
                      val last_photos: List<PicEntity>,
                      val nick: String,
                      val obj_id: String,
                      val profile: String,
                      val rank: Int,
                      val small_avatar: String,
                      val uid: String,
                      val weekly_link: String,
                      val weekly_tab: String,
                      val statSign: String)
