/*
 * Gson-mapped page of note content: an is_over flag plus an inserted list and a regular list of
 * items.
 */
package com.lorroro.m.ui.photo.note.entity

import com.entity.ContentInfo
import com.google.gson.annotations.SerializedName

class NoteContentList {
    @SerializedName("is_over")
    var isOver: Int = 0
    @SerializedName("insert_list")
    var insertList: List<ContentInfo> = mutableListOf()
    @SerializedName("list")
    var list: List<ContentInfo> = mutableListOf()
}
