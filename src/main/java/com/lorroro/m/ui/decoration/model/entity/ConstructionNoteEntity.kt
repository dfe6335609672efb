/*
 * Construction note summary that maps from JSON through Gson and can be parcelled, including its
 * diary book list.
 */
package com.lorroro.m.ui.decoration.model.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * SerializedName maps snake_case JSON keys to these camelCase properties; diaryBookList has no
 * default, so Kotlin callers must pass it.
 */
@Parcelize
class ConstructionNoteEntity(
    @SerializedName("is_over")
    val isOver: Int? = 0,

    @SerializedName("book_title")
    val bookTitle: String? = "",

    @SerializedName("book_desc")
    val bookDesc: String? = "",

    @SerializedName("book_total")
    val bookTotal: Int? = 0,

    @SerializedName("diary_book_list")
    val diaryBookList: ArrayList<DiaryBookList>?

) : Parcelable
