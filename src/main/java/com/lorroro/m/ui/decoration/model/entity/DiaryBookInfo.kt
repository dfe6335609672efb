/*
 * Parcelable summary of one diary book; Gson maps snake_case JSON keys such as diary_book_name and
 * photo_info onto camelCase properties.
 */
package com.lorroro.m.ui.decoration.model.entity

import android.os.Parcelable
import com.entity.PhotoInfo
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * In a Kotlin constructor call, every string can be omitted and then starts as an empty string,
 * while photoInfo has no default and must always be passed, even if null. As a plain class, it
 * gets no data-class equals or copy.
 */
@Parcelize
class DiaryBookInfo(@SerializedName("id") var id: String?= "",
                         @SerializedName("statSign") var statSign: String?= "",
                         @SerializedName("detail_link") var detailLink: String?= "",
                         @SerializedName("diary_book_name") var diaryBookName: String?= "",
                         @SerializedName("house_area") var houseArea: String?= "",
                         @SerializedName("house_type") var houseType: String?= "",
                         @SerializedName("stage_name") val stageName: String?= "",
                         @SerializedName("photo_info") val photoInfo: PhotoInfo?
                         ) : Parcelable
