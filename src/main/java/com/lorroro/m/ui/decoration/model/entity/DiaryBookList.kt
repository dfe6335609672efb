/*
 * Parcelable wrapper holding a type code that defaults to 0 and an optional DiaryBookInfo read
 * from diary_book_info.
 */
package com.lorroro.m.ui.decoration.model.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
class DiaryBookList (@SerializedName("type") var type: Int? = 0,
                          @SerializedName("diary_book_info") var diaryBookInfo: DiaryBookInfo?) : Parcelable
