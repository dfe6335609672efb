/*
 * Holds one live room record, mostly as nullable strings and lists, and makes it Parcelable so it
 * can travel in a Bundle or Intent.
 */
package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel code from every constructor property; cover_img, live_status,
 * room_subtitle, room_title, start_time and hot are non-null, so each must be given.
 */
@Parcelize
data class DesginerLiveInfo(
    val addtime: String?,
    val admin_id: String?,
    val anchor_status: String?,
    val anchor_stream: String?,
    val anchor_uid: String?,
    val cover_img: String,
    val edittime: String?,
    val end_time: String?,
    val group_id: String?,
    val is_show: String?,
    val live_end: String?,
    val live_start: String?,
    val live_status: Int,
    val op_description: String?,
    val play_back: String?,
    val question_point: String?,
    val recomm_text: String?,
    val recorded: String?,
    val room_admin: List<String>?,
    val room_id: Int?,
    val room_subtitle: String,
    val room_tag: List<String>?,
    val room_title: String,
    val room_type: String?,
    val start_time: String,
    val hot: Int,
    val stream_id: String?,
    val live_preview_link: String?,
    val uid: String?
) : Parcelable
